/*
 * Holds a MenuClickProcessor in a public final field set once by the constructor, and presents it
 * as a ThingHomeToolbar.IMenuClickProcessor; the class declares no methods.
 */
package unnamed;

import com.calverex.smart.custom.toolbar.ThingHomeToolbar;
import com.calverex.smart.homepage.api.MenuClickProcessor;

public final class MenuClickProcessorAdapter implements ThingHomeToolbar.IMenuClickProcessor {

    public final MenuClickProcessor processor;

    public MenuClickProcessorAdapter(MenuClickProcessor menuClickProcessor) {
        this.processor = menuClickProcessor;
    }
}
