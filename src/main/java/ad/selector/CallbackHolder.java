/*
 * A mutable public slot holding one SelectorMode callback, initially null.
 */
package ad.selector;

public final class CallbackHolder {

    public SelectorMode callback;
}
