/*
 * Runs App and NewsDbBuilder as child JVMs that use the current Java executable and class path.
 * Each child's stderr is merged into its stdout, and the child is judged by its log lines, its
 * exit code or the news.db file it leaves behind. The class timeout runs each test on a separate
 * thread, so a child that never ends fails the test after 90 s.
 */
package pt.sapo.hpviagens.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The two entry points, each run as its own process, since they end or keep the JVM.
 */
@Timeout(value = 90, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class MainTest {

	private static Process start(Class<?> main, String... jvmArgs) throws IOException {
		// The command comes from the running JVM's executable, or from "java" on the PATH when the
		// platform does not report it.
		List<String> cmd = new ArrayList<>(List.of(ProcessHandle.current().info().command().orElse("java")));
		cmd.addAll(List.of(jvmArgs));
		cmd.addAll(List.of("-cp", System.getProperty("java.class.path"), main.getName()));
		return new ProcessBuilder(cmd).redirectErrorStream(true).start();
	}

	@Test
	void serviceStartsItsSchedulesAndKeepsRunning() throws Exception {
		Process p = start(App.class);
		try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
			List<String> done = new ArrayList<>();
			String line;
			// Reading stops after two "#1Fim do" markers or at the end of the output. Any ERROR
			// line seen before then fails the test.
			while (done.size() < 2 && (line = out.readLine()) != null) {
				assertFalse(line.contains("ERROR"), line);
				if (line.contains("#1Fim do"))
					done.add(line.substring(line.indexOf("#1Fim do")));
			}
			assertEquals(List.of("#1Fim do pre-cache destinations", "#1Fim do updatedb"), done);
			// After both runs finish, the process must still be alive half a second later, which
			// shows that the service keeps its JVM running.
			Thread.sleep(500);
			assertTrue(p.isAlive());
		} finally {
			// Killing the child is required here because the service never exits by itself.
			p.destroyForcibly();
		}
	}

	@Test
	void builderBuildsOnceAndEnds() throws Exception {
		// news.db is deleted first, so the exists check below proves that this run wrote the file.
		new File("news.db").delete();
		Process p = start(NewsDbBuilder.class);
		// Draining the child's output keeps the child from blocking on a full pipe and shows its
		// log in the test output.
		p.getInputStream().transferTo(System.out);
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
		assertTrue(new File("news.db").exists());
	}

	@Test
	void builderEndsWithAnErrorWhenTheApiFails() throws Exception {
		// The settings bundle staging_zz points the content API at a port where nothing listens.
		Process p = start(NewsDbBuilder.class, "-Duser.language=zz");
		p.getInputStream().transferTo(System.out);
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(1, p.exitValue());
	}
}
