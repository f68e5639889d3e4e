/*
 * Stand-in for the home (family) and user SDKs, which need their server: the current home, the user's role in it, its name, the family and member listeners, and the signed-in user.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CopyOnWriteArrayList

class FamilyService {
    @Volatile var currentHomeId = 0L
    @Volatile var admin = false
    @Volatile var spaceFamily = false
    @Volatile var hideSceneLog = false
    @Volatile var toolbarHeadEnabled = false
    val homeName = MutableLiveData<String>()
    private val familyListeners = CopyOnWriteArrayList<FamilyChangeListener>()
    private val memberListeners = CopyOnWriteArrayList<MemberChangeListener>()

    fun addFamilyChangeListener(listener: FamilyChangeListener) = familyListeners.addIfAbsent(listener)
    fun removeFamilyChangeListener(listener: FamilyChangeListener) = familyListeners.remove(listener)
    fun addMemberChangeListener(listener: MemberChangeListener) = memberListeners.addIfAbsent(listener)
    fun removeMemberChangeListener(listener: MemberChangeListener) = memberListeners.remove(listener)

    /** Switches the current home (call on the main thread) and tells each family listener. */
    fun switchHome(homeId: Long, name: String?) {
        currentHomeId = homeId
        homeName.value = name.orEmpty()
        familyListeners.forEach { it.onFamilyChanged(homeId) }
    }

    /** Sets the user's admin role in the current home and tells each member listener. */
    fun changeRole(isAdmin: Boolean) {
        admin = isAdmin
        memberListeners.forEach { it.onMemberChanged() }
    }

    interface FamilyChangeListener {
        fun onFamilyChanged(homeId: Long)
    }

    interface MemberChangeListener {
        fun onMemberChanged()
    }

    companion object {
        @JvmStatic
        val instance = FamilyService()
    }
}

/** The signed-in user's plugin: its session and user, with the avatar url. */
class UserPlugin {
    val userInstance = UserInstance()

    class UserInstance {
        @Volatile var user: User? = null
    }

    class User(val headPic: String?)

    companion object {
        @JvmStatic
        val instance = UserPlugin()
    }
}
