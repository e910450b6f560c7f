/*
 * Stand-in for a phone that receives files by Bluetooth: an OBEX push server on BlueCove's
 * emulator stack (start it with -Dbluecove.stack=emulator while EmuServer runs). It takes RFCOMM
 * channel 9, the one sendfile connects to (btgoep://<address>:9), is discoverable, prints its own
 * Bluetooth address, and for each PUT prints the name and byte count it received and writes the
 * bytes to a file of that name in the folder given as its argument (the working folder without).
 */
package telefon;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.UUID;
import javax.microedition.io.Connector;
import javax.obex.HeaderSet;
import javax.obex.Operation;
import javax.obex.ResponseCodes;
import javax.obex.ServerRequestHandler;
import javax.obex.SessionNotifier;

public class OdbiornikOBEX extends ServerRequestHandler {

    /** Object Push service class. */
    static final UUID OBEX_PUSH = new UUID(0x1105);
    File katalog;

    public OdbiornikOBEX(File katalog) {
        this.katalog = katalog;
    }

    /**
     * Opens OBEX push services until one gets channel 9 (the emulator hands out channels in turn),
     * then closes the others.
     */
    public static SessionNotifier otworzKanal9() throws IOException {
        List<SessionNotifier> inne = new ArrayList<SessionNotifier>();
        try {
            while (true) {
                SessionNotifier n = (SessionNotifier) Connector.open("btgoep://localhost:" + OBEX_PUSH + ";name=OBEX Object Push");
                if (LocalDevice.getLocalDevice().getRecord(n).getConnectionURL(0, false).contains(":9;")) {
                    return n;
                }
                inne.add(n);
            }
        } finally {
            for (SessionNotifier n : inne) {
                n.close();
            }
        }
    }

    public int onConnect(HeaderSet request, HeaderSet reply) {
        return ResponseCodes.OBEX_HTTP_OK;
    }

    public int onPut(Operation op) {
        try {
            String nazwa = (String) op.getReceivedHeaders().getHeader(HeaderSet.NAME);
            InputStream in = op.openInputStream();
            ByteArrayOutputStream bajty = new ByteArrayOutputStream();
            in.transferTo(bajty);
            in.close();
            File plik = new File(katalog, new File(nazwa).getName());
            FileOutputStream out = new FileOutputStream(plik);
            bajty.writeTo(out);
            out.close();
            System.out.println("Received " + nazwa + " (" + bajty.size() + " bytes) into " + plik);
            return ResponseCodes.OBEX_HTTP_OK;
        } catch (IOException e) {
            System.out.println("Receive failed: " + e);
            return ResponseCodes.OBEX_HTTP_INTERNAL_ERROR;
        }
    }

    public static void main(String[] args) throws IOException {
        LocalDevice urzadzenie = LocalDevice.getLocalDevice();
        urzadzenie.setDiscoverable(DiscoveryAgent.GIAC);
        SessionNotifier serwer = otworzKanal9();
        System.out.println("Phone stand-in " + urzadzenie.getFriendlyName() + " address " + urzadzenie.getBluetoothAddress() + " listening on channel 9");
        OdbiornikOBEX odbiornik = new OdbiornikOBEX(new File(args.length > 0 ? args[0] : "."));
        while (true) {
            serwer.acceptAndOpen(odbiornik);
        }
    }
}
