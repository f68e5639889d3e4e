/*
 * Drives the image-uri setter of the service that ServiceLocator returns for the abstract name. It
 * then checks which uris land on the collector's uri stack. Before each test the stack is cleared
 * and the signed-in user is removed, so the tests share no state. One test signs in a user with a
 * region code; the other runs with no user and also passes a null uri.
 */
package com.calverex.netaudit.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calverex.smart.android.network.audit.api.AbsRNPanelExtraService;
import com.calverex.smart.android.user.bean.Domain;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import unnamed.EventInfoCollector;
import unnamed.ServiceLocator;

/** The net-audit service, looked up by its abstract name, collects URIs outside the user's region. */
@RunWith(RobolectricTestRunner.class)
public class AbsRNPanelExtraServiceImplTest {
    /**
     * This is the collector's shared stack, which is why it is cleared before each test.
     */
    private final java.util.Stack<String> stack = EventInfoCollector.Holder.INSTANCE.uriStack;

    @Before
    public void clear() {
        stack.clear();
        ThingHomeSdk.getUserInstance().setUser(null);
    }

    private AbsRNPanelExtraService service() {
        return ServiceLocator.getInstance().getService(AbsRNPanelExtraService.class.getName());
    }

    @Test
    public void collectsUrisOutsideTheSignedInUsersRegion() {
        Domain domain = new Domain();
        domain.setRegionCode("AY");
        User user = new User();
        user.setDomain(domain);
        ThingHomeSdk.getUserInstance().setUser(user);
        AbsRNPanelExtraService service = service();
        service.setImageUri("https://img.us-x.com/a.png");
        service.setImageUri("https://img.cn-x.com/b.png");
        service.setImageUri("file:///c.png");
        // Only the first uri is expected. The second uri and the file uri are not collected.
        assertEquals(Arrays.asList("https://img.us-x.com/a.png"), stack);
    }

    @Test
    public void withoutUserUsesTheDefaultRegionAndLogsANullUri() {
        AbsRNPanelExtraService service = service();
        service.setImageUri("https://img.cn-x.com/a.png");
        service.setImageUri("https://us.x/a.png");
        service.setImageUri(null);
        // With no user, the cn-x uri is kept and the us.x one is not. The null uri adds nothing to
        // the stack.
        assertEquals(Arrays.asList("https://img.cn-x.com/a.png"), stack);
        // The null uri is logged under the collector's tag, and the first log line for that tag
        // must begin with this text.
        assertTrue(ShadowLog.getLogsForTag("EventInfoCollector").get(0).msg.startsWith(" set uri error "));
    }
}
