import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Gives the app's attrs the type id 0x04 that the code's attribute ids ({@code 0x7f04…}) hold.
 * aapt1 always puts attr first (type 0x01; "First type is not attr!" otherwise), and puts anim at
 * 0x04; res/values/public.xml pins the attrs' entry numbers. After aapt, this swaps the two type
 * ids of package 0x7f everywhere they occur: the resource table (type strings, type chunks,
 * references, style keys and parents), every binary XML of the resource apk (resource maps,
 * attribute values) and the generated R.txt and R.java files. Sizes do not change; attr ids stay
 * sorted (all app attrs move together), as the runtime's attribute lookups expect.
 *
 * <pre>java AttrTypeSwap.java RESOURCE_APK R_TXT R_JAVA_DIR</pre>
 */
public class AttrTypeSwap {
    private static final int ATTR = 0x01;
    private static final int ANIM = 0x04;

    public static void main(String[] args) throws IOException {
        swapApk(Paths.get(args[0]));
        swapText(Paths.get(args[1]));
        try (Stream<Path> files = Files.walk(Paths.get(args[2]))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) swapText(p);
        }
    }

    static int swap(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int type = (id >>> 16) & 0xff;
        if (type == ATTR) return (id & 0xff00ffff) | (ANIM << 16);
        if (type == ANIM) return (id & 0xff00ffff) | (ATTR << 16);
        return id;
    }

    private static final Pattern HEX_ID = Pattern.compile("0x7f0([14])([0-9a-fA-F]{4})\\b");

    static void swapText(Path file) throws IOException {
        String text = Files.readString(file);
        Matcher m = HEX_ID.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
        m.appendTail(out);
        Files.writeString(file, out.toString());
    }

    static void swapApk(Path apk) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile zip = new ZipFile(apk.toFile()); OutputStream os = Files.newOutputStream(tmp);
             ZipOutputStream out = new ZipOutputStream(os)) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                byte[] data;
                try (InputStream in = zip.getInputStream(e)) { data = in.readAllBytes(); }
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) table(b);
                else if (data.length >= 8 && b.getShort(0) == 0x0003) xml(b);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    private static void swapAt(ByteBuffer b, int pos) {
        b.putInt(pos, swap(b.getInt(pos)));
    }

    /** A Res_value at pos: its data when it refers to a resource. */
    private static void value(ByteBuffer b, int pos) {
        int type = b.get(pos + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swapAt(b, pos + 4);
    }

    static void xml(ByteBuffer b) {
        int end = b.getInt(4);
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            int headerSize = b.getShort(pos + 2) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0180) {
                for (int i = pos + headerSize; i < pos + size; i += 4) swapAt(b, i);
            } else if (type == 0x0102) {
                int ext = pos + headerSize;
                int start = b.getShort(ext + 8) & 0xffff;
                int attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) value(b, ext + start + i * attrSize + 12);
            } else if (type == 0x0104) {
                value(b, pos + headerSize + 4);
            }
        }
    }

    static void table(ByteBuffer b) {
        int end = b.getInt(4);
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            if ((b.getShort(pos) & 0xffff) == 0x0200 && b.getInt(pos + 8) == 0x7f) pkg(b, pos);
        }
    }

    private static void pkg(ByteBuffer b, int start) {
        swapTypeNames(b, start + b.getInt(start + 8 + 4 + 256));
        int end = start + b.getInt(start + 4);
        for (int pos = start + (b.getShort(start + 2) & 0xffff); pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            if (type == 0x0202) {
                b.put(pos + 8, (byte) swapType(b.get(pos + 8) & 0xff));
            } else if (type == 0x0201) {
                b.put(pos + 8, (byte) swapType(b.get(pos + 8) & 0xff));
                entries(b, pos);
            }
        }
    }

    private static int swapType(int t) {
        return t == ATTR ? ANIM : t == ANIM ? ATTR : t;
    }

    /** The type string pool: the name at index id-1 names type id, so the two names trade places. */
    private static void swapTypeNames(ByteBuffer b, int pool) {
        int offsets = pool + (b.getShort(pool + 2) & 0xffff);
        List<String> names = new ArrayList<>();
        for (int i : new int[] {ATTR - 1, ANIM - 1}) names.add(poolString(b, pool, i));
        if (!names.equals(List.of("attr", "anim")))
            throw new IllegalStateException("types at 0x01/0x04 are " + names + ", not attr/anim");
        int a = b.getInt(offsets + 4 * (ATTR - 1));
        b.putInt(offsets + 4 * (ATTR - 1), b.getInt(offsets + 4 * (ANIM - 1)));
        b.putInt(offsets + 4 * (ANIM - 1), a);
    }

    private static String poolString(ByteBuffer b, int pool, int index) {
        boolean utf8 = (b.getInt(pool + 16) & 0x100) != 0;
        int at = pool + b.getInt(pool + 20) + b.getInt(pool + (b.getShort(pool + 2) & 0xffff) + 4 * index);
        if (utf8) {
            at += (b.get(at) & 0x80) != 0 ? 2 : 1; // length in characters
            int len = b.get(at) & 0xff;
            if ((len & 0x80) != 0) len = ((len & 0x7f) << 8) | (b.get(++at) & 0xff);
            byte[] s = new byte[len];
            b.get(at + 1, s);
            return new String(s, StandardCharsets.UTF_8);
        }
        int len = b.getShort(at) & 0xffff;
        if ((len & 0x8000) != 0) { len = ((len & 0x7fff) << 16) | (b.getShort(at + 2) & 0xffff); at += 2; }
        byte[] s = new byte[len * 2];
        b.get(at + 2, s);
        return new String(s, StandardCharsets.UTF_16LE);
    }

    private static void entries(ByteBuffer b, int chunk) {
        int headerSize = b.getShort(chunk + 2) & 0xffff;
        if ((b.get(chunk + 9) & 0xff) != 0) throw new IllegalStateException("sparse or compact type chunk");
        int count = b.getInt(chunk + 12);
        int entriesStart = chunk + b.getInt(chunk + 16);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(chunk + headerSize + 4 * i);
            if (offset == -1) continue;
            int e = entriesStart + offset;
            int size = b.getShort(e) & 0xffff;
            int flags = b.getShort(e + 2) & 0xffff;
            if ((flags & 0x0001) != 0) {
                swapAt(b, e + 8); // parent
                int maps = b.getInt(e + 12);
                for (int m = 0; m < maps; m++) {
                    int map = e + size + m * 12;
                    swapAt(b, map); // key: the attr a style sets
                    value(b, map + 4);
                }
            } else {
                value(b, e + size);
            }
        }
    }
}
