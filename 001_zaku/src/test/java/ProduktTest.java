import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ProduktTest {
    /** Hands out one typed line per read, as a terminal does. */
    static InputStream terminal(String... lines) {
        final List<String> l = new java.util.ArrayList<>(Arrays.asList(lines));
        return new InputStream() {
            ByteArrayInputStream cur = new ByteArrayInputStream(new byte[0]);
            public int read() { byte[] b = new byte[1]; return read(b, 0, 1) < 0 ? -1 : b[0]; }
            public int read(byte[] b, int o, int n) {
                if (cur.available() == 0) {
                    if (l.isEmpty()) return -1;
                    cur = new ByteArrayInputStream((l.remove(0) + "\n").getBytes());
                }
                return cur.read(b, o, n);
            }
        };
    }

    /** Runs Produkt once on data.txt holding dane, with these console lines; returns its records. */
    static String[] uruchom(String dane, String... wpisy) throws Exception {
        File data = new File("data.txt");
        if (dane != null) Files.write(data.toPath(), dane.getBytes());
        InputStream in = System.in;
        try {
            System.setIn(terminal(wpisy));
            Produkt.licznik = 0;
            Produkt.main(new String[0]);
            return new String(Files.readAllBytes(data.toPath())).split("\r\n");
        } finally {
            System.setIn(in);
        }
    }

    @Test
    public void renamesLastAndAddsOne() throws Exception {
        try {
            String[] out = uruchom("Milk\nBread\n", "Rye bread", "Butter");
            assertEquals(4, out.length);
            assertEquals("Milk", out[1]);
            assertEquals("Rye bread", out[2]);
            assertEquals("Butter", out[3]);
            // The next run reads the written file back, slot 0 included, without blank records.
            assertEquals(6, uruchom(null, "Butter", "Tea").length);
            // A file longer than the first 50 slots is read whole.
            assertEquals(62, uruchom("Tea\n".repeat(60), "Tea", "Rolls").length);
        } finally {
            new File("data.txt").delete();
        }
    }
}
