/*
 * Presenter of the role setting of a family member: keeps the member, the role code chosen for it
 * and the custom role that came with the choice.
 */
package unnamed;

import com.calverex.smart.family.bean.CustomRole;

public class RoleSettingPresenter {
    public long memberId;
    public int selectedRole;
    public CustomRole selectedCustomRole;
    public final Listener listener = new Listener(this);

    public RoleSettingPresenter(long memberId, int selectedRole) {
        this.memberId = memberId;
        this.selectedRole = selectedRole;
    }

    public void onRoleSelected(long memberId, int role, CustomRole customRole) {
        this.memberId = memberId;
        this.selectedRole = role;
        this.selectedCustomRole = customRole;
    }

    /** The role list's listener; it works on the presenter that holds it. */
    public static final class Listener {
        public final RoleSettingPresenter this$0;

        public Listener(RoleSettingPresenter presenter) {
            this.this$0 = presenter;
        }
    }
}
