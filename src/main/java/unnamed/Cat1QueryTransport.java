/*
 * Sends the Cat.1 status queries of a Cat1StatusQueryHelper.
 */
package unnamed;

public interface Cat1QueryTransport {
}
