package de.Zaldalor.switchbow;

import java.io.File;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/** Found by JUnit for every test class: each class starts the mod with no config/ folder left by another. */
public class FreshConfig implements BeforeAllCallback {

    @Override
    public void beforeAll(ExtensionContext context) {
        delete(new File("config"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                delete(child);
        file.delete();
    }
}
