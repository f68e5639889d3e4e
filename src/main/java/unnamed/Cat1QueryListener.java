/*
 * Listens to the Cat.1 status query results of a Cat1StatusQueryHelper.
 */
package unnamed;

public interface Cat1QueryListener {
}
