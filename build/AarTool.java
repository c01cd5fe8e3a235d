import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Unpacks AARs for the Maven build: the classes of each classes.jar and libs/*.jar into one class
 * folder, and each res/ folder into its own folder for aapt, patched where aapt1 rejects newer
 * syntax. packages.txt lists the package of each AAR whose R.txt is not empty (aapt's
 * --extra-packages), res-dirs.txt the res folders.
 * Usage: java AarTool.java <folder of .aar files> <classes out> <res out>
 */
public class AarTool {
    public static void main(String[] args) throws IOException {
        Path aarDir = Paths.get(args[0]), classesOut = Paths.get(args[1]), resOut = Paths.get(args[2]);
        Files.createDirectories(classesOut);
        Files.createDirectories(resOut);
        List<String> packages = new ArrayList<>(), resDirs = new ArrayList<>();
        File[] aars = aarDir.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        if (aars == null) aars = new File[0];
        Arrays.sort(aars);
        for (File aar : aars) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path res = resOut.resolve(name).resolve("res");
            boolean hasRes = false;
            String pkg = null, rTxt = "";
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classesOut);
                    } else if (n.startsWith("res/")) {
                        hasRes = true;
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] bytes = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) bytes = patch(n, new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, bytes);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        rTxt = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
            }
            if (hasRes) resDirs.add(res.toString());
            if (pkg != null && !rTxt.isBlank() && !packages.contains(pkg)) packages.add(pkg);
        }
        Files.write(resOut.resolve("packages.txt"), packages);
        Files.write(resOut.resolve("res-dirs.txt"), resDirs);
    }

    static void unpackJar(InputStream in, Path out) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("module-info.class") || n.matches("META-INF/.*\\.(SF|RSA|DSA|MF)")) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            Files.write(p, jar.readAllBytes());
        }
    }

    /** aapt1 wants ids in values as items, no format on re-declared android: attrs, and "@+id" in layouts. */
    static String patch(String name, String xml) {
        if (name.startsWith("res/values")) {
            xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
        } else if (name.startsWith("res/layout")) {
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }
}
