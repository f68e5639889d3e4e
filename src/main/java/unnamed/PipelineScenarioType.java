/*
 * Base of the pipeline scenario markers (login, logout); a subclass names one scenario.
 */
package unnamed;

public class PipelineScenarioType {
}
