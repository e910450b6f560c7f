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

    @Test
    public void renamesLastAndAddsOne() throws Exception {
        File dir = Files.createTempDirectory("produkt").toFile();
        String old = System.getProperty("user.dir");
        File data = new File("data.txt");
        Files.write(data.toPath(), "Milk\nBread\n".getBytes());
        InputStream in = System.in;
        try {
            System.setIn(terminal("Rye bread", "Butter"));
            Produkt.licznik = 0;
            Produkt.main(new String[0]);
            String[] out = new String(Files.readAllBytes(data.toPath())).split("\n\r");
            assertEquals("Milk", out[1]);
            assertEquals("Rye bread", out[2]);
            assertEquals("Butter", out[3]);
        } finally {
            System.setIn(in);
            data.delete();
        }
    }
}
