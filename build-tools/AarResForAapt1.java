import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Makes the res/ folders of the app's AARs (built by AGP 7+, meant for aapt2) digestible by
 * Debian's aapt (aapt1, linking against Debian's API-29 framework-res.apk).
 *
 * <p>Run by pom.xml with the JDK's source launcher, android-all on the class path:
 *
 * <pre>java -cp android-all.jar AarResForAapt1.java AAPT FRAMEWORK_RES_APK AAR_DIR RES_OUT EXTRA_RES_DIR STUB_DIR
 * java AarResForAapt1.java rclasses APP_R_TXT RES_OUT OUT_DIR</pre>
 *
 * <ul>
 *   <li>extracts res/, R.txt and AndroidManifest.xml of every AAR_DIR/(each).aar into
 *       RES_OUT/(name)/ and rewrites the res XML there: {@code <id name>} shorthand,
 *       {@code <macro>} inlining, formats on {@code android:} attrs, percent {@code <dimen>};
 *   <li>writes EXTRA_RES_DIR/values/ids.xml declaring every id that is referenced as
 *       {@code @id/x} (aapt1 rejects forward references);
 *   <li>writes STUB_DIR (AndroidManifest.xml + res/values) declaring the framework symbols that
 *       the AARs use but API 29 lacks, at their public ids taken from android-all's android.R;
 *   <li>mode {@code rclasses} (after aapt): the libraries' R classes, see {@link #rClasses}.
 * </ul>
 */
public class AarResForAapt1 {
  static final Pattern MACRO_DEF = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ID_REF = Pattern.compile("(?<![+])@id/([A-Za-z0-9_]+)");
  static final Pattern ANDROID_REF = Pattern.compile("[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
  static final Pattern ANDROID_ATTR_NAME = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"");
  static final Pattern FW_SPEC = Pattern.compile("spec resource 0x01[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+)");

  public static void main(String[] args) throws Exception {
    if (args.length > 0 && args[0].equals("rclasses")) {
      rClasses(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
    } else {
      prepare(args);
    }
  }

  /**
   * After aapt: writes OUT_DIR/(package)/R.java for every AAR that has a non-empty R.txt, holding
   * only the symbols that AAR's R.txt lists, with the values of the app's table (APP_R_TXT, from
   * aapt --output-text-symbols) -- what AGP does, and far smaller than aapt's --extra-packages,
   * which repeats the whole table in every package.
   */
  static void rClasses(Path appRTxt, Path aarDir, Path outDir) throws IOException {
    Map<String, String> values = new HashMap<>(); // "type name" -> value
    for (String line : Files.readAllLines(appRTxt)) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
    }
    int classes = 0;
    int fields = 0;
    List<Path> dirs;
    try (Stream<Path> s = Files.list(aarDir)) {
      dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
    }
    for (Path dir : dirs) {
      Path rTxt = dir.resolve("R.txt");
      if (!Files.exists(rTxt) || Files.size(rTxt) == 0) continue;
      Matcher pm = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(read(dir.resolve("AndroidManifest.xml")));
      if (!pm.find()) continue;
      String pkg = pm.group(1);
      Map<String, StringBuilder> byType = new java.util.TreeMap<>();
      for (String line : Files.readAllLines(rTxt)) {
        String[] f = line.split(" ", 4);
        if (f.length != 4) continue;
        String v = values.get(f[1] + " " + f[2]);
        if (v == null) continue; // a stale symbol of an old AAR: not in this build's table
        String decl = f[0].equals("int[]") ? "int[] " + f[2] + " = " + v : "int " + f[2] + " = " + v;
        byType.computeIfAbsent(f[1], k -> new StringBuilder())
            .append("    public static final ").append(decl).append(";\n");
        fields++;
      }
      StringBuilder java = new StringBuilder("/* generated from ").append(rTxt.getFileName())
          .append(" of ").append(dir.getFileName()).append(" with the app's resource ids */\n")
          .append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
      byType.forEach((type, body) -> java.append("  public static final class ").append(type)
          .append(" {\n    private ").append(type).append("() {}\n").append(body).append("  }\n"));
      write(outDir.resolve(pkg.replace('.', '/')).resolve("R.java"), java.append("}\n").toString());
      classes++;
    }
    System.out.printf("AarResForAapt1: %d library R classes, %d fields%n", classes, fields);
  }

  static void prepare(String[] args) throws Exception {
    String aapt = args[0];
    Path frameworkRes = Path.of(args[1]);
    Path aarDir = Path.of(args[2]);
    Path resOut = Path.of(args[3]);
    Path extraRes = Path.of(args[4]);
    Path stubDir = Path.of(args[5]);

    // fresh copies of res/, R.txt and the manifest of each AAR; macros are read on the way
    deleteTree(resOut);
    Map<String, String> macros = new HashMap<>();
    List<Path> xmls = new ArrayList<>();
    try (DirectoryStream<Path> aars = Files.newDirectoryStream(aarDir, "*.aar")) {
      for (Path aar : aars) {
        Path dir = resOut.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        try (ZipFile zip = new ZipFile(aar.toFile())) {
          for (ZipEntry e : Collections.list(zip.entries())) {
            String n = e.getName();
            if (e.isDirectory() || !(n.matches("res/[^/]+/[^/]+") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) continue;
            Path p = dir.resolve(n);
            Files.createDirectories(p.getParent());
            byte[] b = zip.getInputStream(e).readAllBytes();
            Files.write(p, b);
            if (n.startsWith("res/") && n.endsWith(".xml")) {
              xmls.add(p);
              if (n.startsWith("res/values")) {
                Matcher m = MACRO_DEF.matcher(new String(b, StandardCharsets.UTF_8));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
              }
            }
          }
        }
      }
    }
    Collections.sort(xmls);

    Set<String> idRefs = new TreeSet<>();
    Set<String> androidRefs = new TreeSet<>(); // "type/name"
    int changed = 0;
    for (Path p : xmls) {
      String t = read(p);
      String o = t;
      t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
      t = MACRO_DEF.matcher(t).replaceAll("");
      t = replace(MACRO_REF, t, m -> resolveMacro(macros, m.group(1)));
      t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
      t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
      t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
      // a unitless number as a dimen (aapt2 stores it as a float; aapt1 wants format="float")
      t = t.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"float\">$2</item>");
      Matcher m = ID_REF.matcher(t);
      while (m.find()) idRefs.add(m.group(1));
      m = ANDROID_REF.matcher(t);
      while (m.find()) androidRefs.add((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2));
      m = ANDROID_ATTR_NAME.matcher(t);
      while (m.find()) androidRefs.add("attr/" + m.group(1));
      if (!t.equals(o)) {
        Files.writeString(p, t, StandardCharsets.UTF_8);
        changed++;
      }
    }

    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : idRefs) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    write(extraRes.resolve("values/ids.xml"), ids.append("</resources>\n").toString());

    // framework symbols of API 29, from `aapt dump resources framework-res.apk`
    Process dump = new ProcessBuilder(aapt, "dump", "resources", frameworkRes.toString())
        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
    Set<String> api29 = new TreeSet<>();
    Matcher fm = FW_SPEC.matcher(new String(dump.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    while (fm.find()) api29.add(fm.group(1) + "/" + fm.group(2));
    if (dump.waitFor() != 0 || api29.isEmpty()) throw new IOException("aapt dump of " + frameworkRes + " failed");

    StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    List<String> unknown = new ArrayList<>();
    int stubbed = 0;
    for (String ref : androidRefs) {
      if (api29.contains(ref)) continue;
      String type = ref.substring(0, ref.indexOf('/'));
      String name = ref.substring(ref.indexOf('/') + 1);
      Integer id = publicId(type, name.replace('.', '_'));
      if (id == null) {
        unknown.add(ref);
        continue;
      }
      switch (type) {
        case "attr":
          values.append("  <attr name=\"").append(name).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
          break;
        case "color":
          values.append("  <color name=\"").append(name).append("\">#00000000</color>\n");
          break;
        case "dimen":
          values.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n");
          break;
        case "string":
          values.append("  <string name=\"").append(name).append("\"></string>\n");
          break;
        default:
          values.append("  <item type=\"").append(type).append("\" name=\"").append(name).append("\">0</item>\n");
      }
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
      stubbed++;
    }
    write(stubDir.resolve("res/values/values.xml"), values.append("</resources>\n").toString());
    write(stubDir.resolve("res/values/public.xml"), pub.append("</resources>\n").toString());
    write(stubDir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");

    System.out.printf("AarResForAapt1: %d files rewritten, %d macros, %d ids pre-declared, %d framework symbols stubbed%n",
        changed, macros.size(), idRefs.size(), stubbed);
    if (!unknown.isEmpty()) System.out.println("AarResForAapt1: not in android.R (left to aapt): " + unknown);
  }

  static void deleteTree(Path root) throws IOException {
    if (!Files.exists(root)) return;
    try (Stream<Path> s = Files.walk(root)) {
      for (Path p : s.sorted(Collections.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static Integer publicId(String type, String name) {
    try {
      Field f = Class.forName("android.R$" + type).getField(name);
      return Modifier.isStatic(f.getModifiers()) ? f.getInt(null) : null;
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  static String resolveMacro(Map<String, String> macros, String name) {
    String v = macros.get(name);
    if (v == null) return "@macro/" + name; // leave it: aapt will report it
    Matcher m = MACRO_REF.matcher(v);
    return m.matches() ? resolveMacro(macros, m.group(1)) : v;
  }

  interface Fn { String apply(Matcher m); }

  static String replace(Pattern p, String s, Fn fn) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  static String read(Path p) throws IOException {
    return Files.readString(p, StandardCharsets.UTF_8);
  }

  static void write(Path p, String s) throws IOException {
    Files.createDirectories(p.getParent());
    Files.writeString(p, s, StandardCharsets.UTF_8);
  }
}
