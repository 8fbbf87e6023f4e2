// Stand-in for the GreedyGame SDK's shared template settings, by template name.
package templates;

import com.greedygame.mystique2.models.Template;

import java.util.HashMap;
import java.util.Map;

public class TemplateConfig {
    public final Map<String, Template> templates = new HashMap<>();

    public static final class Holder {
        public static TemplateConfig instance = new TemplateConfig();
    }
}
