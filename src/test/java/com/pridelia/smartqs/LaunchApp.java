/*
 * Runs the app under Robolectric against the test backend and prints its screen, optionally as a
 * command loop on standard input. main runs launch through JUnitCore so the Robolectric runner
 * sets up the Android environment. launch starts the app through AppHost, and each typed command
 * is turned into a host call. After every command the host is watched for a moment and the screen
 * is printed again, until input ends, quit is typed or no activity is left.
 */
package com.pridelia.smartqs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app under Robolectric (its host here) against the backend replacement and
 * prints the screen. Not a test: {@code mvn -q test-compile exec:exec@run -Dinteractive=true}
 * takes typed commands: click ID [N], type ID TEXT, back, screen, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /**
     * Reports through the exit status: 0 when the run succeeded, 1 after printing each failure's
     * trace.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        AppHost host = new AppHost();
        System.out.println("backend: " + AppHost.backend().baseUrl() + " (SMS codes show in its log lines, \"[backend] ...\")");
        host.launch();
        System.out.print(host.screen());
        // Without the system property interactive set to true, the run ends after the first
        // screen.
        if (!Boolean.getBoolean("interactive")) return;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.println("commands: click ID [N] | type ID TEXT | back | screen | quit");
        for (String line; (line = prompt(in)) != null; ) {
            // The limit of 3 keeps the TEXT of "type ID TEXT" whole, spaces included: "type
            // et_content a b" gives {"type", "et_content", "a b"}.
            String[] cmd = line.trim().split("\\s+", 3);
            try {
                switch (cmd[0]) {
                    case "":
                        // A blank line skips both the wait and the reprint.
                        continue;
                    case "quit":
                    case "exit":
                        return;
                    case "screen":
                        host.settle();
                        break;
                    case "back":
                        host.back();
                        break;
                    case "click":
                        // The optional N goes to click as its second argument, 0 when left out. A
                        // non-number throws NumberFormatException, which the catch below reports.
                        host.click(cmd[1], cmd.length > 2 ? Integer.parseInt(cmd[2]) : 0);
                        break;
                    case "type":
                        host.type(cmd[1], cmd.length > 2 ? cmd[2] : "");
                        break;
                    default:
                        System.out.println("unknown command: " + cmd[0]);
                        // An unknown command also skips the wait and the reprint.
                        continue;
                }
                // a person looks at the screen a moment: animations (a drawer sliding open) play
                if (host.current() != null) host.watch(700);
            } catch (RuntimeException e) {
                // A failing command is reported and the loop goes on; the screen is still printed.
                System.out.println("error: " + e);
            }
            System.out.print(host.screen());
            // Once no activity is current, for example after backing out of the main screen, the
            // session ends.
            if (host.current() == null) return;
        }
    }

    /**
     * Flushes because the prompt has no newline. Returns null at end of input, which ends the
     * loop.
     */
    private static String prompt(BufferedReader in) throws java.io.IOException {
        System.out.print("> ");
        System.out.flush();
        return in.readLine();
    }
}
