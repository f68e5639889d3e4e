/*
 * Formats a labelled stage, code and message prefix.
 */
package unnamed;

public class FormatHelper {
    public static String format(int stage, String stageLabel, String codeLabel, String code, String msgLabel) {
        return stageLabel + stage + codeLabel + code + msgLabel;
    }
}
