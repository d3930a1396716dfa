/*
 * Strategy contract: from the current index and list size, choose an index.
 */
package ad.selector;

import java.util.List;

public interface SelectorMode {

    int selectIndex(int currIndex, int size, boolean isFail, List<String> proportionalModeParameters);
}
