/*
 * Holds an empty entry point; the window is started by Ramka.main.
 */
package sendfile;

public class Main {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
    }
}
