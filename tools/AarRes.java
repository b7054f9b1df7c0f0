import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Makes the res/ folders of exploded AARs digestible for aapt v1 (Debian's aapt 10) linked against an
 * older framework (framework-res.apk, API 29), and lists the library packages that need an R class.
 *
 * java tools/AarRes.java filter AARS_DIR OUT_DIR FRAMEWORK_APK MAX_API
 * java tools/AarRes.java rgen AARS_DIR APP_R_TXT OUT_DIR      (see rgen below)
 * java tools/AarRes.java appres APP_RES OUT_RES                (see appres below)
 * java tools/AarRes.java navr APP_RES R_DIR                     (see navr below)
 *   AARS_DIR      folders of exploded AARs (one per AAR: AndroidManifest.xml, R.txt, res/)
 *   OUT_DIR       gets OUT_DIR/<aar>/res (filtered copy) for every AAR with resources, and
 *                 OUT_DIR/packages.txt: the ':'-joined packages of the AARs whose R.txt is not empty
 *   FRAMEWORK_APK the -I of aapt; its symbols are read with `aapt dump resources`
 *   MAX_API       the framework's API level: res folders qualified -vNN with NN > MAX_API are dropped
 *
 * What it changes, and why (each is aapt2-only syntax or a framework symbol newer than MAX_API):
 *  - <id name="x"/> (aapt2 shorthand)            -> <item type="id" name="x"/>
 *  - <macro name="m">v</macro> + @macro/m (aapt2) -> removed, every @macro/m replaced by v
 *  - <attr name="android:x" format=".."/> inside a declare-styleable (aapt v1: "already defined")
 *                                                 -> the format is dropped
 *  - <attr name="android:x"/> in a declare-styleable, x unknown to FRAMEWORK_APK (android:lStar, API 31)
 *                                                 -> <attr name="android_x" format=".."/>, a local attr, so that
 *    the index R.styleable.<S>_android_x that library code reads still exists
 *  - any other reference to a framework resource that FRAMEWORK_APK lacks (?android:attr/.., @android:color/
 *    system_.., android:x="" in XML, <item name="android:x"> in a style): that item, XML attribute or value
 *    is dropped
 *  - <dimen name="x">30%</dimen> (aapt v1: "Fraction types not allowed") -> <item type="dimen" name="x">30%</item>
 *  - @id/x in layouts and other XML (aapt v1 rejects a forward reference) -> @+id/x
 *  - res/<type>-vNN/ with NN > MAX_API: dropped (Robolectric then uses the unversioned fallback)
 */
public class AarRes {
  static Set<String> framework = new HashSet<>();           // "attr/lStar", "color/white", ...
  static Map<String, String> macros = new HashMap<>();
  static int maxApi;
  static int changed, dropped, renamed;
  static final boolean VERBOSE = System.getenv("AARRES_VERBOSE") != null;
  static String current = "";

  static void log(String what) { if (VERBOSE) System.out.println("  " + current + ": " + what); }
  static final Pattern FW_REF = Pattern.compile("(?:@\\*?android:([a-z]+)/|\\?android:(?:attr/)?)([A-Za-z0-9_.]+)");
  static final Pattern VQUAL = Pattern.compile("-v(\\d+)$");

  public static void main(String[] a) throws Exception {
    if (a[0].equals("rgen")) { rgen(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3])); return; }
    if (a[0].equals("appres")) { appres(Paths.get(a[1]), Paths.get(a[2])); return; }
    if (a[0].equals("navr")) { navr(Paths.get(a[1]), Paths.get(a[2])); return; }
    filter(Arrays.copyOfRange(a, 1, a.length));
  }

  /**
   * appres APP_RES OUT_RES: a copy of the app's res/ for aapt v1, which knows no navigation/ folder (aapt2 only):
   * navigation/x.xml becomes xml/x.xml and every @navigation/x becomes @xml/x. navr then gives R its
   * navigation class back. NavInflater reads a graph by id through Resources.getXml, whatever its type.
   */
  static void appres(Path in, Path out) throws Exception {
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
    try (Stream<Path> s = Files.walk(in)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = in.relativize(p);
        String dir = rel.getParent().toString();
        if (dir.equals("navigation") || dir.startsWith("navigation-")) dir = "xml" + dir.substring(10);
        Path dst = out.resolve(dir).resolve(rel.getFileName());
        Files.createDirectories(dst.getParent());
        if (p.toString().endsWith(".xml")) {
          Files.writeString(dst, Files.readString(p).replace("@navigation/", "@xml/"));
        } else {
          Files.copy(p, dst);
        }
      }
    }
  }

  /** navr APP_RES R_DIR: adds R.navigation (the graphs of APP_RES/navigation, with their xml ids) to each R.java that aapt wrote. */
  static void navr(Path res, Path rdir) throws Exception {
    Path nav = res.resolve("navigation");
    if (!Files.isDirectory(nav)) return;
    Map<String, String> ids = new TreeMap<>();
    for (String l : Files.readAllLines(rdir.resolve("R.txt"))) {
      String[] p = l.split(" ");
      if (p.length == 4 && p[1].equals("xml")) ids.put(p[2], p[3]);
    }
    StringBuilder cls = new StringBuilder("    public static final class navigation {\n");
    try (Stream<Path> s = Files.list(nav)) {
      for (Path p : s.sorted().collect(Collectors.toList())) {
        String name = p.getFileName().toString().replaceFirst("\\.xml$", "");
        cls.append("        public static final int ").append(name).append("=").append(ids.get(name)).append(";\n");
      }
    }
    cls.append("    }\n");
    try (Stream<Path> s = Files.walk(rdir)) {
      for (Path f : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
        String j = Files.readString(f);
        if (j.contains("class navigation")) continue;
        int i = j.indexOf("public final class R {");
        if (i < 0) continue;
        i = j.indexOf('\n', i) + 1;
        Files.writeString(f, j.substring(0, i) + cls + j.substring(i));
      }
    }
  }

  /**
   * rgen AARS_DIR APP_R_TXT OUT_DIR: an R.java for every AAR whose R.txt is not empty, in the AAR's package,
   * with the symbols of its R.txt and the values of the app's R.txt (aapt --output-text-symbols), as AGP
   * does. (aapt v1 --extra-packages would instead write the app's whole R, 47k lines here, once per package.)
   */
  static void rgen(Path aars, Path appR, Path out) throws Exception {
    Map<String, String[]> app = new HashMap<>();             // "styleable ActionBar" -> {"int[]", "{ .. }"}
    for (String l : Files.readAllLines(appR)) {
      String[] p = l.split(" ", 4);
      if (p.length == 4) app.put(p[1] + " " + p[2], new String[] {p[0], p[3]});
    }
    List<Path> libs;
    try (Stream<Path> s = Files.list(aars)) { libs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    int n = 0, missing = 0;
    Set<String> done = new HashSet<>();
    for (Path lib : libs) {
      Path rtxt = lib.resolve("R.txt"), man = lib.resolve("AndroidManifest.xml");
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(man)) continue;
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
      if (!m.find() || !done.add(m.group(1))) continue;
      String pkg = m.group(1);
      Map<String, StringBuilder> types = new TreeMap<>();
      for (String l : Files.readAllLines(rtxt)) {
        String[] p = l.split(" ", 4);
        if (p.length < 4) continue;
        String[] v = app.get(p[1] + " " + p[2]);
        if (v == null) { missing++; v = new String[] {p[0], p[0].equals("int[]") ? "{ }" : "0"}; }
        String val = v[0].equals("int[]") ? "{ " + v[1].replaceAll("[{}]", "").trim() + " }" : v[1];
        types.computeIfAbsent(p[1], k -> new StringBuilder())
            .append("    public static ").append(v[0].equals("int[]") ? "int[] " : "int ").append(p[2])
            .append(" = ").append(val.equals("{  }") ? "{ }" : val).append(";\n");
      }
      StringBuilder j = new StringBuilder("/* generated by tools/AarRes.java rgen */\npackage " + pkg + ";\n\npublic final class R {\n");
      for (Map.Entry<String, StringBuilder> t : types.entrySet())
        j.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
      j.append("}\n");
      Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, j);
      n++;
    }
    System.out.println("[AarRes] rgen: " + n + " library R classes, " + missing + " symbols not in the app's table (0)");
  }

  static void filter(String[] a) throws Exception {
    Path aars = Paths.get(a[0]), out = Paths.get(a[1]);
    maxApi = Integer.parseInt(a[3]);
    readFramework(a[2]);
    List<Path> libs;
    try (Stream<Path> s = Files.list(aars)) { libs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    deleteTree(out);
    Files.createDirectories(out);
    // 1. macros of all libraries first (material defines them, others may use them)
    for (Path lib : libs) for (Path f : valuesFiles(lib.resolve("res"))) collectMacros(f);
    // 2. filtered copies
    List<String> pkgs = new ArrayList<>();
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      if (Files.isDirectory(res)) copyFiltered(res, out.resolve(lib.getFileName()).resolve("res"));
      Path rtxt = lib.resolve("R.txt"), man = lib.resolve("AndroidManifest.xml");
      if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(man)) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
        if (m.find() && !pkgs.contains(m.group(1))) pkgs.add(m.group(1));
      }
    }
    Files.writeString(out.resolve("packages.txt"), String.join(":", pkgs));
    // all classes.jar are unzipped into one folder: two META-INF/<module>.kotlin_module of the same name
    // would hide one library's top-level Kotlin functions from kotlinc
    Map<String, String> modules = new HashMap<>();
    for (Path lib : libs) {
      Path cj = lib.resolve("classes.jar");
      if (!Files.exists(cj)) continue;
      try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(cj.toFile())) {
        for (java.util.zip.ZipEntry e : Collections.list(z.entries())) {
          String prev = e.getName().endsWith(".kotlin_module") ? modules.put(e.getName(), lib.getFileName().toString()) : null;
          if (prev != null) throw new IllegalStateException(e.getName() + " in both " + prev + " and " + lib.getFileName());
        }
      }
    }
    System.out.println("[AarRes] " + libs.size() + " AARs, " + pkgs.size() + " R packages, " + macros.size()
        + " macros, " + changed + " files changed, " + dropped + " items dropped, " + renamed
        + " styleable attrs renamed");
  }

  static void readFramework(String apk) throws Exception {
    Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        if (m.find()) framework.add(m.group(1) + "/" + m.group(2));
      }
    }
    if (p.waitFor() != 0 || framework.size() < 1000) throw new IllegalStateException("cannot read " + apk);
  }

  static List<Path> valuesFiles(Path res) throws IOException {
    if (!Files.isDirectory(res)) return List.of();
    try (Stream<Path> s = Files.walk(res)) {
      return s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml"))
          .collect(Collectors.toList());
    }
  }

  static void collectMacros(Path f) throws Exception {
    Document d = parse(f);
    for (Element e : children(d.getDocumentElement()))
      if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
  }

  static boolean knownRef(String text) {
    if (text == null) return true;
    Matcher m = FW_REF.matcher(text);
    while (m.find()) {
      String type = m.group(1) == null ? "attr" : m.group(1);
      if (!framework.contains(type + "/" + m.group(2))) return false;
    }
    return true;
  }

  static String expandMacros(String s) {
    for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
      StringBuilder b = new StringBuilder();
      while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
      m.appendTail(b);
      s = b.toString();
    }
    return s;
  }

  static void copyFiltered(Path res, Path dst) throws Exception {
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    for (Path f : files) {
      String dir = f.getParent().getFileName().toString();
      Matcher vq = VQUAL.matcher(dir);
      current = res.getParent().getFileName() + "/" + dir + "/" + f.getFileName();
      if (vq.find() && Integer.parseInt(vq.group(1)) > maxApi) { dropped++; log("dropped (API > " + maxApi + ")"); continue; }
      Path o = dst.resolve(res.relativize(f));
      Files.createDirectories(o.getParent());
      if (!f.toString().endsWith(".xml")) { Files.copy(f, o); continue; }
      String raw = Files.readString(f);
      boolean suspicious = raw.contains("android:") || raw.contains("<id ") || raw.contains("macro") || raw.contains("\"@id/") || raw.contains("%</dimen>");
      if (!suspicious) { Files.copy(f, o); continue; }
      Document d = parse(f);
      boolean ch = dir.startsWith("values") ? fixValues(d) : fixXml(d.getDocumentElement());
      if (ch) { changed++; write(d, o); } else Files.copy(f, o);
    }
  }

  static boolean fixValues(Document d) {
    boolean ch = false;
    Element root = d.getDocumentElement();
    for (Element e : children(root)) {
      String tag = e.getTagName();
      if (tag.equals("macro")) { root.removeChild(e); ch = true; continue; }
      if (tag.equals("id")) {                                   // <id name="x"/> -> <item type="id" name="x"/>
        Element it = d.createElement("item");
        it.setAttribute("type", "id");
        it.setAttribute("name", e.getAttribute("name"));
        root.replaceChild(it, e); ch = true; continue;
      }
      if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {  // aapt v1: no fraction in <dimen>
        Element it = d.createElement("item");
        it.setAttribute("name", e.getAttribute("name"));
        it.setAttribute("type", "dimen");
        it.setTextContent(e.getTextContent());
        root.replaceChild(it, e); ch = true; continue;
      }
      ch |= fixTextRefs(e);
      if (!knownRef(e.getTextContent()) && !tag.equals("declare-styleable") && !tag.equals("style")) {
        root.removeChild(e); dropped++; ch = true; log("dropped <" + tag + " " + e.getAttribute("name") + ">"); continue;
      }
      if (tag.equals("declare-styleable")) {
        for (Element at : children(e)) {
          String n = at.getAttribute("name");
          if (!n.startsWith("android:")) continue;
          if (!framework.contains("attr/" + n.substring(8))) {
            // keep the styleable index R.styleable.<S>_android_<x> that library code reads: declare a local
            // attr android_<x> in its place (nothing sets it, so hasValue() is false)
            at.setAttribute("name", "android_" + n.substring(8));
            at.setAttribute("format", "reference|string|integer|boolean|color|float|dimension|fraction");
            renamed++; ch = true; log("renamed styleable attr " + n + " in " + e.getAttribute("name"));
          }
          else if (at.hasAttribute("format")) { at.removeAttribute("format"); ch = true; }
        }
      } else if (tag.equals("style")) {
        String parent = e.getAttribute("parent");
        String fwParent = parent.startsWith("@android:style/") ? parent.substring(15)
            : parent.startsWith("android:") ? parent.substring(8) : null;
        if (fwParent != null && !framework.contains("style/" + fwParent)) {
          e.removeAttribute("parent"); dropped++; ch = true; log("dropped parent " + parent);
        }
        for (Element it : children(e)) {
          String n = it.getAttribute("name");
          boolean bad = n.startsWith("android:") && !framework.contains("attr/" + n.substring(8));
          if (bad || !knownRef(it.getTextContent())) {
            e.removeChild(it); dropped++; ch = true; log("dropped item " + n + " of style " + e.getAttribute("name"));
          }
        }
      } else if (tag.equals("attr") && e.getAttribute("name").startsWith("android:")
          && !framework.contains("attr/" + e.getAttribute("name").substring(8))) {
        root.removeChild(e); dropped++; ch = true; log("dropped attr " + e.getAttribute("name"));
      }
    }
    return ch;
  }

  /** expands @macro/ in text nodes below e */
  static boolean fixTextRefs(Node e) {
    boolean ch = false;
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().contains("@macro/")) {
        n.setNodeValue(expandMacros(n.getNodeValue())); ch = true;
      } else if (n.getNodeType() == Node.ELEMENT_NODE) ch |= fixTextRefs(n);
    }
    return ch;
  }

  /** layouts, drawables, colors, xml: drop attributes that name or point to unknown framework symbols */
  static boolean fixXml(Element e) {
    boolean ch = false;
    NamedNodeMap at = e.getAttributes();
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Attr x = (Attr) at.item(i);
      String v = x.getValue();
      if (v.contains("@macro/")) { x.setValue(v = expandMacros(v)); ch = true; }
      if (v.startsWith("@id/")) { x.setValue(v = "@+" + v.substring(1)); ch = true; }  // aapt v1: no forward @id
      boolean badName = "android".equals(x.getPrefix()) && !framework.contains("attr/" + x.getLocalName());
      if (badName || !knownRef(v)) { e.removeAttributeNode(x); dropped++; ch = true; log("dropped " + x.getName() + "=\"" + v + "\""); }
    }
    for (Element c : children(e)) ch |= fixXml(c);
    return ch;
  }

  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() == Node.ELEMENT_NODE) l.add((Element) n);
    return l;
  }

  static Document parse(Path f) throws Exception {
    DocumentBuilderFactory f2 = DocumentBuilderFactory.newInstance();
    f2.setNamespaceAware(true);
    return f2.newDocumentBuilder().parse(f.toFile());
  }

  static void write(Document d, Path o) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    t.transform(new DOMSource(d), new StreamResult(o.toFile()));
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
}
