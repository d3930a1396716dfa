/*
 * Holds three strings decrypted once through EncryptionUtils.decrypt when the class is
 * initialized, plus a shared singleton instance. Readers use the static fields directly.
 */
package app.util.dex;

import com.xm.cmycontrol.utils.EncryptionUtils;

public final class EncryptedStrings {

    /**
     * Created before the decrypted fields, because static initializers run in textual order. The
     * class has no other state.
     */
    public static final EncryptedStrings instance = new EncryptedStrings();

    // 初始化时进行字符串解密
    public static final String firstValue = EncryptionUtils.decrypt("6b4q6PNwt1/1jd+ol/I3mabiIvZh1lg2TEIXdCjd+cz1ycmqRKIccNIP0AY0nAxdXxDqyyxhLN/UNb0qzi0WRH6VinHKiHnu3G2vmXwNz2ldINSYFlErGJjPDpRPx+E7ak3YaCTKbx9thEMzDoZroxho8KvpET8FzCEQIvY0B3IpcTvS8DSZ32XbtQ4Tnr0z/m8MPAv82VePhsIaAuMsF5rvf5abkwVM9TTFqFOeQa86MnRBi4h8mwVtvr/+DSQmGpuUn/f9qzDAvsTNENoq99O5Ei4C0nQbjpkawbGTpbinjFVTI7XfZWMu26+FgM9p");
    public static final String secondValue = EncryptionUtils.decrypt("6b4q6PNwt1/1jd+ol/I3mXbIPlccHsbe+LIuBeUSlVnvvdtBFM4/bfqWN8HAaaC2n0wAN8Zmg5e0bj4ME/UN1u2Fup473e9NT6vOE5Halq5pYevVFcdUWGhWlc3QHsGXr/WWp0T8Ubu6VipTI69KYnNEdSuJ1OvwST1Xcg9xDNxfEQGtaYjcQ2foQSeLRtjxPFh8+Ccexkiz6Yo/fbh61uEPoKu5TODUl4aT74nfge0=");
    /**
     * Each decrypt call is independent, so one value's result does not affect the others.
     */
    public static final String thirdValue = EncryptionUtils.decrypt("Wtsvrf3G1AH9wp/h+GeP2DNMavsVESmKUo4Wx2TUs9B90kZ3oy+RnYOrQcOdDx9UYHjVbDzybasZ4K3VL8W/QOIL/kk1BLwq76WeTWEZyoZQ1If/JlJhO0nQJFVb+hdG5q153sS3XHGK8L4smMiiSeqRxXBxnq7W1IoytnvlC7wVA6wjry3bn3bao7va6sTtMffDBhO8Pm6e4n3nAJvQAA==");
}
