// Rewrites support-library references in third-party AARs to AndroidX with Google's jetifier-processor
// and its default config. Usage: java -cp <jetifier jars> Jetify.java <in.aar> <out.aar> [...pairs]
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * With no arguments the set stays empty; with an odd count the unpaired last argument is dropped,
 * e.g. five arguments give mappings (0→1) and (2→3).
 */
public class Jetify {
  public static void main(String[] args) throws Exception {
    Set<FileMapping> files = new HashSet<>();
    for (int i = 0; i + 1 < args.length; i += 2) files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
    Object config = ConfigParser.INSTANCE.loadDefaultConfig();
    Method create = null;
    // The method is found by name only: a match among the declared methods below replaces one from
    // the public methods, and Processor's own declared methods are searched only when neither
    // yields one.
    for (Method m : Processor.Companion.getClass().getMethods()) {
      if (m.getName().equals("createProcessor$default")) create = m;
    }
    for (Method m : Processor.Companion.getClass().getDeclaredMethods()) {
      if (m.getName().equals("createProcessor$default")) create = m;
    }
    if (create == null) {
      for (Method m : Processor.class.getDeclaredMethods()) if (m.getName().equals("createProcessor$default")) create = m;
    }
    // A null receiver works only when the found method is static; the Companion instance and the
    // default config go in as its leading arguments.
    Processor processor = (Processor) create.invoke(null, Processor.Companion, config, false, false, false, null, null, 62, null);
    processor.transform(files, true);
  }
}
