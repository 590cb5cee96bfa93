/*
 * Runs the plugin through the stub server's main with scripted joins and quits, capturing standard
 * output and comparing it with the exact expected join, kick and leave messages.
 */
package advanced.secure.login.system;

import org.bukkit.Bukkit;
import org.junit.Assert;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class MainTest {
    @Test
    public void checksPlayersAtJoin() throws Exception {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output));
        // Each line is the action, the name, the only permission held, and the resource pack
        // answers, where a dash means none.
        Bukkit.main(new String[] {"join a advancedlogin.require AAFAFFAFAA", "join b AdvancedLogin.require AFAFAFAFAD",
            "join c - -", "quit c", "join d advancedlogin.require DA", "quit d"});
        Assert.assertEquals("a joined the game\nb was kicked\nc joined the game\nc left the game\nd left the game\n", output.toString());
    }
}
