/*
 * Process-wide flag that StatUploadInitPipeline sets once the analytics SDK is initialized.
 */
package unnamed;

public class StatUploadState {
    public static boolean initialized;
}
