/*
 * Checks ZipSafetyChecker against archives built on the fly. It should pass an archive only when
 * every entry name stays inside the extraction directory, and fail on a file it cannot read.
 */
package app.zip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipSafetyCheckerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a real zip into the temporary folder with one single-byte entry per name, in the
     * given order; the rule deletes the files after each test.
     */
    private File zip(String... names) throws Exception {
        File file = folder.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(1);
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void rejectsEntriesThatLeaveTheTarget() throws Exception {
        // "..x" starts with two dots but is a plain file name, so it must pass; only a ".." path
        // segment counts as leaving the directory.
        assertTrue(new ZipSafetyChecker(zip("a.txt", "dir/b.txt", "..x")).isSafe());
        // Each bad name follows a good first entry, so a check of the first entry alone would not
        // catch it. The cases cover a parent segment, an absolute path, a drive prefix and
        // backslash separators.
        for (String bad : new String[]{"../x", "/x", "C:x", "a\\..\\b"}) {
            assertFalse(bad, new ZipSafetyChecker(zip("ok.txt", bad)).isSafe());
        }
        // A file that does not exist is reported unsafe rather than throwing.
        assertFalse(new ZipSafetyChecker(new File(folder.getRoot(), "missing.zip")).isSafe());
    }
}
