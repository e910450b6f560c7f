/*
 * Sending a file by Bluetooth through Ramka's own code, on BlueCove's emulator started in this
 * JVM, to an OBEX push server on channel 9 of a second emulated device.
 */
package sendfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.intel.bluetooth.EmulatorTestsHelper;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import javax.bluetooth.LocalDevice;
import javax.obex.HeaderSet;
import javax.obex.Operation;
import javax.obex.ResponseCodes;
import javax.obex.ServerRequestHandler;
import javax.obex.SessionNotifier;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;
import telefon.OdbiornikOBEX;

// The window test runs first: a Ramka starts an inquiry, and the stack runs one at a time.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RamkaTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The emulated phone's Bluetooth address, set by the phone thread just before it notifies.
     */
    static String adres;
    /**
     * Both fields are written by the OBEX server thread and read by the test thread, hence
     * volatile.
     */
    static volatile String nazwa;
    static volatile byte[] odebrane;

    @BeforeClass
    public static void telefon() throws Exception {
        // The in-process emulator server must run before any emulated stack is created.
        EmulatorTestsHelper.startInProcessServer();
        final Object gotowy = new Object();
        // The test thread holds the lock before the phone thread starts. The phone's synchronized
        // block therefore waits until gotowy.wait releases it, so the notify cannot be lost.
        synchronized (gotowy) {
            EmulatorTestsHelper.runNewEmulatorStack(() -> {
                try {
                    // Discoverable, so that the inquiry started by a Ramka window finds this
                    // device.
                    LocalDevice.getLocalDevice().setDiscoverable(javax.bluetooth.DiscoveryAgent.GIAC);
                    SessionNotifier serwer = OdbiornikOBEX.otworzKanal9();
                    synchronized (gotowy) {
                        adres = LocalDevice.getLocalDevice().getBluetoothAddress();
                        gotowy.notify();
                    }
                    // Each acceptAndOpen serves one connection. The loop keeps the phone serving
                    // on its own stack thread for the whole class.
                    while (true) {
                        serwer.acceptAndOpen(new ServerRequestHandler() {
                            public int onConnect(HeaderSet q, HeaderSet r) {
                                return ResponseCodes.OBEX_HTTP_OK;
                            }

                            public int onPut(Operation op) {
                                try {
                                    nazwa = (String) op.getReceivedHeaders().getHeader(HeaderSet.NAME);
                                    odebrane = op.openInputStream().readAllBytes();
                                    // A phone may refuse a file, e.g. when it lacks room.
                                    return nazwa.startsWith("refused") ? ResponseCodes.OBEX_HTTP_FORBIDDEN
                                        : ResponseCodes.OBEX_HTTP_OK;
                                } catch (Exception e) {
                                    return ResponseCodes.OBEX_HTTP_INTERNAL_ERROR;
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // This waits at most 10 s. On a timeout adres stays null, and the later URLs point
            // nowhere.
            gotowy.wait(10000);
        }
        EmulatorTestsHelper.useThreadLocalEmulator();
    }

    @AfterClass
    public static void koniec() {
        EmulatorTestsHelper.stopInProcessServer();
    }

    File plik() throws Exception {
        // The name contains a space, so the tests also check that it travels unchanged in the NAME
        // header.
        File f = tmp.newFile("list two.html");
        Files.writeString(f.toPath(), "Bread 1\nMilk 2\n");
        // Clearing odebrane keeps an earlier test's bytes from satisfying odebrane().
        odebrane = null;
        return f;
    }

    /** The phone may still be storing the bytes when the sender returns. */
    static byte[] odebrane() throws InterruptedException {
        // 50 polls of 100 ms give up to 5 s.
        for (int i = 0; i < 50 && odebrane == null; i++) {
            Thread.sleep(100);
        }
        return odebrane;
    }

    /**
     * Depth-first search returning the first component of the type, or null if there is none.
     */
    static <T> T znajdz(Component c, Class<T> typ) {
        if (typ.isInstance(c)) return typ.cast(c);
        if (c instanceof Container) {
            for (Component d : ((Container) c).getComponents()) {
                T t = znajdz(d, typ);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void sendsWithoutTheWindow() throws Exception {
        File f = plik();
        // The static nazwaPliku is set before any Ramka is built, since the window and the
        // no-argument send read it.
        Ramka.nazwaPliku = f.getPath();
        // From a device of its own, as each start of sendfile is: the window test's device keeps
        // its connection to channel 9.
        EmulatorTestsHelper.runNewEmulatorStack(() -> new Ramka().wyslijPlik(f.getPath(), "btgoep://" + adres + ":9")).join();
        assertArrayEquals(Files.readAllBytes(f.toPath()), odebrane());
        assertEquals("list two.html", nazwa);
    }

    @Test
    public void discoversTheDeviceInTheWindowAndSendsToIt() throws Exception {
        File f = plik();
        Ramka.nazwaPliku = f.getPath();
        Ramka r = new Ramka();
        JComboBox<?> lista = znajdz(r.getContentPane(), BTListaUrzadzen.class);
        // The test treats an enabled list as a finished inquiry, and waits up to 300 × 100 ms = 30
        // s for it.
        for (int i = 0; i < 300 && !lista.isEnabled(); i++) {
            Thread.sleep(100);
        }
        // The emulator names a device "EmuDevice" followed by its address.
        assertEquals("EmuDevice" + adres, lista.getItemAt(0));
        BTListaUrzadzen urzadzenia = (BTListaUrzadzen) lista;
        // Seven more reports of the same device bring the list to 8 entries, so repeats are added
        // again rather than merged.
        for (int i = 0; i < 7; i++) {
            urzadzenia.deviceDiscovered(urzadzenia.urzadzenia[0], null);
        }
        assertEquals(8, lista.getItemCount());
        znajdz(r.getContentPane(), JCheckBox.class).setSelected(false);
        // The no-argument send uses nazwaPliku and the listed device and returns 0 on success.
        assertEquals(0, r.wyslijPlik());
        assertArrayEquals(Files.readAllBytes(f.toPath()), odebrane());
        r.dispose();
    }

    @Test
    public void refusedFileIsReported() throws Exception {
        File f = tmp.newFile("refused.html");
        final Ramka[] r = new Ramka[1];
        final int[] wynik = new int[1];
        // The window is built on a stack of its own, and the arrays carry the Ramka and the result
        // out of the lambda.
        EmulatorTestsHelper.runNewEmulatorStack(() -> {
            r[0] = new Ramka();
            wynik[0] = znajdz(r[0].getContentPane(), BTListaUrzadzen.class).wyslijPlik(f.getPath(), "btgoep://" + adres + ":9");
        }).join();
        // A refused push gives -1 and sets the window's first label to "Failed".
        assertEquals(-1, wynik[0]);
        assertEquals("Failed", znajdz(r[0].getContentPane(), JLabel.class).getText());
        r[0].dispose();
    }

    @Test
    public void missingFileIsReported() throws Exception {
        Ramka.nazwaPliku = "no such file.html";
        Ramka r = new Ramka();
        // The file does not exist, so no bytes are sent and the label still reports the failure.
        r.wyslijPlik(Ramka.nazwaPliku, "btgoep://" + adres + ":9");
        assertEquals("Failed", znajdz(r.getContentPane(), JLabel.class).getText());
        r.dispose();
    }
}
