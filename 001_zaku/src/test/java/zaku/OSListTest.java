/*
 * The jobs of OSList, started as a user starts it (main, behind the 30-day trial check), in a
 * temporary program folder.
 */
package zaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OSListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    OSList o;

    @Before
    public void start() throws Exception {
        o = ProgramOSList.start(tmp.getRoot());
    }

    @After
    public void koniec() {
        ProgramOSList.zamknij();
    }

    @Test
    public void startsBehindTheTrialCheckAndLoadsTheSampleShop() {
        assertTrue(OSList.frame.isShowing());
        assertTrue(OSList.frame.getTitle().endsWith(" UNREGISTERED"));
        assertEquals("Bread;Milk;", ProgramOSList.towary(o).replace(" ", ""));
    }
}
