import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * Links the app's resources with Debian's aapt (aapt1) against the framework's resources: the app's
 * res first, then each AAR's, giving R for the app and for each library package, and the linked
 * resources apk that Robolectric loads.
 * Usage: java LinkRes.java <aapt> <framework-res.apk> <manifest> <app res> <assets> <aar-res dir> <gen dir> <apk out>
 */
public class LinkRes {
    public static void main(String[] a) throws Exception {
        Path aarRes = Paths.get(a[5]);
        List<String> cmd = new ArrayList<>(List.of(a[0], "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", a[2], "-I", a[1], "-S", a[3]));
        for (String dir : Files.readAllLines(aarRes.resolve("res-dirs.txt"))) {
            if (!dir.isBlank()) { cmd.add("-S"); cmd.add(dir); }
        }
        if (Files.isDirectory(Paths.get(a[4]))) { cmd.add("-A"); cmd.add(a[4]); }
        List<String> packages = Files.readAllLines(aarRes.resolve("packages.txt"));
        packages.removeIf(String::isBlank);
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Files.createDirectories(Paths.get(a[6]));
        Files.createDirectories(Paths.get(a[7]).getParent());
        cmd.addAll(List.of("-J", a[6], "-F", a[7]));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    }
}
