/*
 * Jobs that start Windows programs: each reaches its stand-in in stubs/ (on the PATH of the test
 * run, as in the README's start), which logs what it was asked into stubs/stubs.log.
 */
package zaku;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each test adds one product to the list, triggers a job that launches an external program, and
 * then waits for that program's line in stubs/stubs.log.
 */
public class UruchomieniaTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    OSList o;
    String k;

    @Before
    public void start() throws Exception {
        // The old log is deleted so that loguje can only match lines written during this test.
        Files.deleteIfExists(Path.of("stubs", "stubs.log"));
        o = ProgramOSList.start(tmp.getRoot());
        k = tmp.getRoot().getPath();
        ProgramOSList.dzialaj(() -> {
            for (int i = 0; i < o.jTree1.getRowCount(); i++) {
                o.jTree1.expandRow(i);
            }
            // Row 2 is the third row shown once all rows are expanded, and the checks below expect
            // Bread on the list.
            o.jTree1.setSelectionRow(2);
            o.wybrano_dodaj_do_zakupow();
        });
    }

    @After
    public void koniec() {
        ProgramOSList.zamknij();
    }

    static void loguje(String tekst) throws Exception {
        // logZawiera polls for up to 10 s. The assertion message is the whole log, so a failure
        // shows what was actually logged.
        String log = ProgramOSList.logZawiera(tekst);
        assertTrue(log, log.contains(tekst));
    }

    @Test
    public void htmlPageOpensThroughTheShell() throws Exception {
        o.otworz_strone_html();
        loguje("cmd.exe START: file:///" + k + "/html/" + o.zakupy.nazwa_zakupow().replace(" ", "%20") + ".html");
        loguje(k + "/html/" + o.zakupy.nazwa_zakupow() + ".html (");
    }

    @Test
    public void mailGoesToTheSetAddressWithThePageAttached() throws Exception {
        o.adres_email = "me@example.org";
        o.wyslij_mailem();
        loguje("sm.exe: to me@example.org, subject " + o.zakupy.nazwa_zakupow());
        loguje("sm.exe: attached " + k + "/html/" + o.zakupy.nazwa_zakupow() + ".html (");
    }

    @Test
    public void mailWithoutAddressGoesToThePlaceholder() throws Exception {
        o.adres_email = "";
        o.wyslij_mailem();
        // With an empty address the mail goes to a fixed placeholder address.
        loguje("sm.exe: to some@email.address, subject");
    }

    @Test
    public void irdaSendsTheTextFile() throws Exception {
        // The OK answer is queued before wyslij_irda opens its dialog.
        ProgramOSList.odpowiedz("OK", null);
        o.wyslij_irda();
        loguje("irftp: sending\n" + k + "/bt.txt (");
        // bt.txt, written in the program folder, holds the list as text.
        assertTrue(Files.readString(Path.of(k, "bt.txt")).contains("Bread"));
    }

    @Test
    public void webPagesAndHelpPageOpenThroughTheShell() throws Exception {
        o.zglos_problem();
        loguje("cmd.exe START: mailto:support@shoplist.example");
        o.otworz_home();
        // The trailing newline keeps this from matching a longer URL that starts the same way.
        loguje("cmd.exe START: http://shoplist.example\n");
        o.sprawdz_updatey();
        loguje("cmd.exe START: http://shoplist.example/upd-1.9.4.html");
        o.otworz_buy();
        loguje("cmd.exe START: http://shoplist.example/buy.html");
        o.otworz_faq();
        // The FAQ opens the local help page, so the log shows its path rather than a web address.
        loguje(k + "/help/starting.html (");
    }

    @Test
    public void bluetoothStartsSendfileWithTheWrittenList() throws Exception {
        PrintStream stary = System.out;
        ByteArrayOutputStream wyjscie = new ByteArrayOutputStream();
        // Standard output is captured to read the command line, and the finally block restores it
        // even if wyslij_bt throws.
        System.setOut(new PrintStream(wyjscie, true));
        try {
            o.wyslij_bt();
        } finally {
            System.setOut(stary);
        }
        File plik = new File(k, "html/" + o.zakupy.nazwa_zakupow() + ".html");
        // The command runs obsendfile.exe from the program folder, with the HTML page's path in
        // quotes.
        assertTrue(wyjscie.toString().contains(k + File.separator + "obsendfile.exe \"" + plik.getPath() + "\""));
        assertTrue(Files.readString(plik.toPath()).contains("Bread"));
    }
}
