/* Type that IDeal names; no member of it is called in this code. */
package unnamed

interface ResultCallback
