/*
 * Finds classes in the app's installed APKs whose names begin with any of the given prefixes.
 * findClassNames takes the base APK path from getApkPaths, plus split APK paths on Lollipop and
 * later. It opens each path as a DexFile and checks every entry name against the prefixes. An
 * IOException on one APK is printed and the scan moves on to the next path, so the result can
 * cover only some of the APKs.
 */
package app.util.dex

import android.app.Application
import android.content.Context
import android.os.Build
import dalvik.system.DexFile
import java.io.IOException
import java.util.Enumeration

object DexClassScanner {
    /**
     * Collects the names of all classes in the app's dex files that start with one of the given prefixes.
     */
    @JvmStatic
    fun findClassNames(application: Application?, vararg packageName: String?): Set<String> {
        // A set, so a class that appears in both the base and a split APK is returned once.
        val classNames: MutableSet<String> = HashSet()
        // The application must not be null, since the !! throws before any path is read.
        for (path in getApkPaths(application!!)) {
            var dexFile: DexFile? = null
            try {
                dexFile = DexFile(path)
                val dexEntries: Enumeration<String> = dexFile.entries()
                while (dexEntries.hasMoreElements()) {
                    val name = dexEntries.nextElement()
                    for (pName in packageName) {
                        // A null prefix throws here. The break stops at the first matching prefix,
                        // so each name is added at most once.
                        if (name.startsWith(pName!!)) {
                            classNames.add(name)
                            break
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // dexFile stays null when the constructor itself failed, so there is nothing to
                // close.
                if (dexFile != null) {
                    try {
                        // Closing releases the dex handle and its file descriptor.
                        dexFile.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return classNames
    }

    @JvmStatic
    fun getApkPaths(context: Context): List<String> {
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
        val apkPaths = ArrayList<String>()
        apkPaths.add(applicationInfo.sourceDir)
        // splitSourceDirs exists only from Lollipop on, and it is null when the app has no split
        // APKs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (applicationInfo.splitSourceDirs != null) {
                apkPaths.addAll(applicationInfo.splitSourceDirs)
            }
        }
        return apkPaths
    }
}
