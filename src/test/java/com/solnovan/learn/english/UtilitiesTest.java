/*
 * Checks the FileHelper and AdViewHeight helpers. A byte pattern must survive both a stream copy
 * and a file copy unchanged, SQL text must parse into statements with its comments removed, and
 * the ad height must follow the screen-height qualifier.
 */
package com.solnovan.learn.english;

import static org.junit.Assert.*;

import com.solnovan.learn.english.Dictionary.utils.AdViewHeight;
import com.solnovan.learn.english.Dictionary.utils.FileHelper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void copyFileCopiesStreamsAndFiles() throws Exception {
        byte[] data = new byte[3000];
        // The 3000 values wrap every 256, so a lost, repeated or reordered chunk shows up as a
        // mismatch.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileHelper.copyFile(new ByteArrayInputStream(data), out);
        assertArrayEquals(data, out.toByteArray());

        File from = tmp.newFile(), to = new File(tmp.getRoot(), "copy");
        Files.write(from.toPath(), data);
        FileHelper.copyFile(from, to);
        assertArrayEquals(data, Files.readAllBytes(to.toPath()));
    }

    @Test
    public void parseSqlFileSkipsCommentsAndSplits() throws Exception {
        String sql = "-- note\n/* block\n DROP x; */\n/* one; */\n{ curly\n DROP y; }\n{z;}\n\n"
                + "CREATE TABLE t (a);\n  INSERT INTO t\nVALUES (1,\n 2);\n";
        assertArrayEquals(new String[] {"CREATE TABLE t (a)", " INSERT INTO t VALUES (1, 2)"},
                FileHelper.parseSqlFile(new StringReader(sql)));
    }

    @Test
    public void adHeightByScreenHeight() {
        String[] q = {"h399dp", "h400dp", "h720dp", "h721dp"};
        // Traced against the qualifiers, 399dp gives 32, both 400dp and 720dp give 50, and 721dp
        // gives 90, so the 50 band includes both of its edges.
        int[] want = {32, 50, 50, 90};
        for (int i = 0; i < q.length; i++) {
            // The qualifier has to be set before the activity is built, so the screen sees the new
            // height.
            RuntimeEnvironment.setQualifiers(q[i]);
            Zoom z = Robolectric.buildActivity(Zoom.class).setup().get();
            assertEquals(q[i], want[i], AdViewHeight.getAdViewHeightInDP(z));
        }
    }
}
