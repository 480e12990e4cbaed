#!/usr/bin/env python3
"""Build step run by the pom (generate-sources), from the project root.

Maven puts no AAR on a class path, so this step:
1. unpacks each resolved AAR's classes.jar and libs/*.jar into target/classes (test-scoped AARs
   into target/test-classes) and its res/ into target/aar-res, rewriting what Debian's aapt
   (Android 10's) rejects;
2. builds target/android-ext.apk, which declares the public framework names of API 30-35 that
   framework-res.apk lacks, with their ids read from android.R in android-all;
3. runs aapt over the app's res and the AARs' res: R.java and target/resources.ap_;
4. writes for each library package an R whose nested classes extend the app's R classes;
5. builds the native-lib stand-in (stubs/native-lib) with gcc into target/native.

Usage: prepare.py <target dir> <java.home>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = os.path.abspath(sys.argv[1])
JAVA_HOME = sys.argv[2]
APP_PACKAGE = "elsavia.brain.game.com.quiztime"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages that first-commit files import an R from, besides the AARs' own.
EXTRA_R_PACKAGES = ["com.zarinpal.contract", "com.zarinpal.provider.mpg"]
AAR_DIR = os.path.join(TARGET, "aar")
GEN = os.path.join(TARGET, "generated-sources", "r")


def run(cmd, **kw):
    result = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return result.stdout


def resolved_aars():
    """(scope, path) of each AAR in target/deps.txt, written by dependency:list."""
    aars = []
    with open(os.path.join(TARGET, "deps.txt"), encoding="utf-8") as f:
        for line in f:
            m = re.search(r":aar:.*:(compile|provided|runtime|test|system):(/\S+\.aar)", line)
            if m:
                aars.append((m.group(1), m.group(2)))
    return aars


def unpack(scope, path):
    """Unpacks one AAR once; returns (package, res dir or None)."""
    # group folder + file name: two AARs may share a file name (library-2.4.aar).
    name = os.path.basename(os.path.dirname(os.path.dirname(os.path.dirname(path)))) + "-" + os.path.basename(path)[:-4]
    home = os.path.join(AAR_DIR, name)
    classes = os.path.join(TARGET, "test-classes" if scope == "test" else "classes")
    stamp = os.path.join(home, ".done")
    if not os.path.exists(stamp) or not os.path.isdir(classes):
        shutil.rmtree(home, ignore_errors=True)
        os.makedirs(home)
        with zipfile.ZipFile(path) as aar:
            aar.extractall(home)
        for jar in [os.path.join(home, "classes.jar")] + glob.glob(os.path.join(home, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as j:
                    j.extractall(classes, [n for n in j.namelist() if not n.endswith("module-info.class")])
        open(stamp, "w").close()
    with open(os.path.join(home, "AndroidManifest.xml"), encoding="utf-8") as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    res = os.path.join(home, "res")
    return package, (res if os.path.isdir(res) and os.listdir(res) else None)


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def rewrite_res(res_dirs):
    """Rewrites, in place and once, what Debian's aapt rejects in the AARs' res."""
    files = [p for d in res_dirs for p in glob.glob(os.path.join(d, "*", "*.xml"))]
    macros = {}
    for p in files:
        if "/values" in p:
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', read(p)):
                macros[m.group(1)] = m.group(2).strip()
    for p in files:
        text = original = read(p)
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        if os.path.basename(os.path.dirname(p)).startswith("values"):
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
            text = re.sub(r'<attr\b[^>]*\bname="android:[^"]+"[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)

            def dedupe(block):
                seen, out = set(), []
                for line in block.group(0).split("\n"):
                    m = re.match(r'\s*<attr\b[^>]*\bname="([^"]+)"[^>]*/>\s*$', line)
                    if m and m.group(1) in seen:
                        continue
                    if m:
                        seen.add(m.group(1))
                    out.append(line)
                return "\n".join(out)
            text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, text, flags=re.S)
        else:
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            write(p, text)


def public_names(kind):
    """Public names and ids of android.R.<kind> in android-all."""
    jar = glob.glob(os.path.expanduser(
        "~/.m2/repository/org/robolectric/android-all/*/android-all-15-robolectric-14663667-2.jar"))[0]
    out = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$" + kind],
                         capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in
            re.finditer(r"public static final int (\w+) = (-?\d+);", out)}


def extension_apk():
    """Declares the API 30-35 public framework names that framework-res.apk lacks."""
    apk = os.path.join(TARGET, "android-ext.apk")
    if os.path.exists(apk):
        return apk
    dump = run(["aapt", "dump", "resources", FRAMEWORK])
    have = set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+):", dump))
    values = {"attr": '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
              "color": '<color name="%s">#ff000000</color>',
              "dimen": '<dimen name="%s">0dp</dimen>',
              "id": '<item type="id" name="%s"/>',
              "string": '<string name="%s">%s</string>',
              "integer": '<integer name="%s">0</integer>',
              "bool": '<bool name="%s">false</bool>'}
    defs, publics = [], []
    for kind, form in values.items():
        for name, rid in sorted(public_names(kind).items()):
            if kind + "/" + name not in have:
                defs.append(form.replace("%s", name))
                publics.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, rid))
    ext = os.path.join(TARGET, "android-ext")
    write(os.path.join(ext, "res", "values", "values.xml"),
          "<resources>\n%s\n%s\n</resources>\n" % ("\n".join(defs), "\n".join(publics)))
    write(os.path.join(ext, "AndroidManifest.xml"),
          '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(ext, "AndroidManifest.xml"),
         "-S", os.path.join(ext, "res"), "-F", apk])
    return apk


def library_r(packages, r_java):
    """Each library package gets an R whose nested classes extend the app's R classes."""
    kinds = re.findall(r"public static class (\w+) \{", read(r_java))
    for package in sorted(set(packages)):
        body = "".join("    public static final class %s extends %s.R.%s {}\n" % (k, APP_PACKAGE, k) for k in kinds)
        write(os.path.join(GEN, package.replace(".", "/"), "R.java"),
              "package %s;\n\n/** Library R: the app's R, built by build/prepare.py. */\npublic final class R {\n%s}\n"
              % (package, body))


def native_lib():
    out = os.path.join(TARGET, "native")
    os.makedirs(out, exist_ok=True)
    run(["gcc", "-shared", "-fPIC", "-O2", "-I", os.path.join(JAVA_HOME, "include"),
         "-I", os.path.join(JAVA_HOME, "include", "linux"), "stubs/native-lib/native-lib.c",
         "-o", os.path.join(out, "libnative-lib.so")])


def main():
    packages, res_dirs = [], []
    for scope, path in resolved_aars():
        package, res = unpack(scope, path)
        packages.append(package)
        if res and scope != "test":
            res_dirs.append(res)
    stamp = os.path.join(AAR_DIR, ".res-rewritten")
    if not os.path.exists(stamp):
        rewrite_res(res_dirs)
        open(stamp, "w").close()
    ext = extension_apk()
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", ext, "-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(TARGET, "resources.ap_"),
           "-S", "src/main/res"]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    run(cmd)
    r_java = os.path.join(GEN, APP_PACKAGE.replace(".", "/"), "R.java")
    write(r_java, read(r_java).replace("public static final class", "public static class"))
    library_r([p for p in packages if p != APP_PACKAGE] + EXTRA_R_PACKAGES, r_java)
    native_lib()


main()
