/* Type that the mini-app contracts name; no member of it is called in this code. */
package unnamed

class UserInfo
