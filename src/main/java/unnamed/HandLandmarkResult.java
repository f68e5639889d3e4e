/*
 * One hand-landmark detection result, handed to IHandLandmarkResultListener.
 */
package unnamed;

public class HandLandmarkResult {
}
