/*
 * Base of the pipeline type markers; a subclass names one pipeline.
 */
package unnamed;

public class PipeLineType {
}
