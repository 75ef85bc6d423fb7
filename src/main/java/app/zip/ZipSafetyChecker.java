/*
 * Opens the file as a zip stream and checks each entry name without extracting anything. isSafe
 * returns true only when every name passes escapesTarget; an unreadable file or any exception
 * gives false.
 */
package app.zip;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * zip安全检查类，防止zip slip漏洞
 */
public class ZipSafetyChecker {

        private String filePath = null;

        /**
         * The absolute path is taken at once, so a null file throws here rather than in isSafe.
         */
        public ZipSafetyChecker(final File file){
            filePath = file.getAbsolutePath();
        }

        private boolean scanEntries() {

            if(TextUtils.isEmpty(filePath))
                return false;

            File file = new File(filePath);

            FileInputStream fin = null;
            ZipInputStream zin = null;
            try
            {
                fin = new FileInputStream(file);
                zin = new ZipInputStream(new BufferedInputStream(fin));
                ZipEntry ze = null;

                // The loop stops at the first rejected name; an archive with no entries reaches
                // the true return.
                while ((ze = zin.getNextEntry()) != null)
                {
                    if(escapesTarget(ze.getName()))
                        return false;

                }
                return true;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            finally
            {
                try {
                    if (zin!=null)
                        zin.close ();
                    if (fin!=null)
                        fin.close ();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return false;
        }

        public boolean isSafe() {
            return scanEntries();
        }

        /**
         * After backslashes become slashes, rejects null, a leading slash, a colon as second
         * character such as C:/x, and any '..' segment such as a/../../b.
         */
        private static boolean escapesTarget(String name) {
            if (name == null)
                return true;
            String normalized = name.replace('\\', '/');
            if (normalized.startsWith("/"))
                return true;
            if (normalized.length() > 1 && normalized.charAt(1) == ':')
                return true;
            for (String part : normalized.split("/")) {
                if ("..".equals(part))
                    return true;
            }
            return false;
        }

    }
