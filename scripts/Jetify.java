// Rewrites android.support names in AARs to androidx, as Android builds do (enableJetifier).
// Usage: java -cp JETIFIER_CP Jetify.java OUT_DIR IN.aar...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> mappings = new HashSet<>();
        // Each argument after args[0] (the output directory) is an input AAR. Its output keeps the
        // same file name, so two inputs with the same name target one output file.
        for (int i = 1; i < args.length; i++) {
            File in = new File(args[i]);
            mappings.add(new FileMapping(in, new File(args[0], in.getName())));
        }
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true,
                false, false, null).transform2(mappings, true, false);
    }
}
