#!/usr/bin/env python3
"""Prepares the Maven build at generate-sources.

1. Links the files that build/compile-list.txt and an untracked compile-list.local.txt, if present, choose
   (globs from the project root, `!` excludes, the last match wins) into target/selected-src, the build's source folder.
2. Unpacks each AAR's classes.jar (and libs/*.jar: classes and Kotlin module files) into target/classes, the test AARs into
   target/test-classes.
3. Compiles the AARs' res/ and src/main/res with aapt2 and links them against Debian's
   framework-res.apk into target/resources.ap_, writing one app R (nested classes not final) and,
   per library package, a small R whose nested classes extend the app's.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
APP = "ir.lorritor.bourse"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Library packages whose R the project's code names but no AAR brings.
EXTRA_R = ["ir.mv", "com.lanvara.searchablemultiselectspinner", "com.github.norvebex.colorwheel",
           "ir.ut.mvstreamer", "androidx.lifecycle.runtime"]
TEST_AARS = ("androidx.test.", "androidx.tracing.")


def glob_re(pattern):
    out, i = "", 0
    while i < len(pattern):
        if pattern.startswith("**/", i):
            out, i = out + "(?:.*/)?", i + 3
        elif pattern.startswith("**", i):
            out, i = out + ".*", i + 2
        elif pattern[i] == "*":
            out, i = out + "[^/]*", i + 1
        elif pattern[i] == "[" and "]" in pattern[i:]:
            j = pattern.index("]", i)
            out, i = out + pattern[i:j + 1], j + 1
        elif pattern[i] == "?":
            out, i = out + "[^/]", i + 1
        else:
            out, i = out + re.escape(pattern[i]), i + 1
    return re.compile(out + r"\Z")


def select_sources():
    rules = []
    lists = [os.path.join(ROOT, "build", n) for n in ("compile-list.txt", "compile-list.local.txt")]
    for line in (l.strip() for p in lists if os.path.exists(p) for l in open(p)):
        if line and not line.startswith("#"):
            neg = line.startswith("!")
            rules.append((neg, glob_re(line[1:] if neg else line)))
    files = []
    for top in ("src/main/java", "stubs/java"):
        for d, _, names in os.walk(os.path.join(ROOT, top)):
            for n in names:
                if n.endswith((".kt", ".java")):
                    files.append(os.path.relpath(os.path.join(d, n), ROOT))
    out = os.path.join(T, "selected-src")
    shutil.rmtree(out, ignore_errors=True)
    count = 0
    for rel in sorted(files):
        chosen = False
        for neg, rx in rules:
            if rx.match(rel):
                chosen = not neg
        if chosen:
            sub = rel.split("/", 3)[3] if rel.startswith("src/main/java/") else rel.split("/", 2)[2]
            dst = os.path.join(out, sub)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.join(ROOT, rel), dst)
            count += 1
    print(f"prep: {count} source files chosen")


def unpack_aars():
    aars = os.path.join(T, "aars")
    packages = []
    res_dirs = []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        base = name[:-4]
        dest = os.path.join(T, "aar", base)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(dest)
        classes = os.path.join(T, "test-classes" if name.startswith(TEST_AARS) else "classes")
        stamp = os.path.join(classes, ".aars-" + base)
        if not os.path.exists(stamp):
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for m in z.namelist():
                            if (m.endswith(".class") and not m.startswith("META-INF/")) or (
                                    m.startswith("META-INF/") and m.endswith(".kotlin_module")):
                                z.extract(m, classes)
            os.makedirs(classes, exist_ok=True)
            open(stamp, "w").close()
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        if pkg not in packages and pkg != APP:
            packages.append(pkg)
        if os.path.isdir(os.path.join(dest, "res")) and not name.startswith(TEST_AARS):
            res_dirs.append((base, os.path.join(dest, "res")))
    return packages, res_dirs


def aapt2(*args):
    r = subprocess.run(["aapt2", *args], capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(f"aapt2 {args[0]} failed")


def link_resources(packages, res_dirs):
    flat = os.path.join(T, "res-flat")
    os.makedirs(flat, exist_ok=True)
    libs = []
    for base, res in res_dirs:
        z = os.path.join(flat, base + ".zip")
        if not os.path.exists(z):
            # Folders for API 30 and up name attributes that API 29's framework-res lacks.
            newer = re.compile(r".*-v(3\d|[4-9]\d)(-|$)")
            if any(newer.match(d) for d in os.listdir(res)):
                filtered = os.path.join(T, "aar-res", base)
                shutil.rmtree(filtered, ignore_errors=True)
                shutil.copytree(res, filtered, ignore=lambda d, names: [n for n in names if d == res and newer.match(n)])
                res = filtered
            aapt2("compile", "--dir", res, "-o", z)
        libs += ["-R", z]
    app = os.path.join(flat, "app.zip")
    if os.path.exists(app):
        os.remove(app)
    aapt2("compile", "--dir", os.path.join(ROOT, "src/main/res"), "-o", app)
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    args = ["link", "-I", FRAMEWORK, "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
            "--auto-add-overlay", "--no-version-vectors", "--stable-ids",
            os.path.join(ROOT, "build", "stable-ids.txt"), *libs, "-R", app, "--java", gen,
            "-o", os.path.join(T, "resources.ap_")]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        args += ["-A", assets]
    aapt2(*args)
    r_path = os.path.join(gen, *APP.split("."), "R.java")
    src = open(r_path, encoding="utf-8").read()
    src = src.replace("public static final class", "public static class")
    open(r_path, "w", encoding="utf-8").write(src)
    types = re.findall(r"public static class (\w+) \{", src)
    for pkg in packages + [p for p in EXTRA_R if p not in packages]:
        d = os.path.join(gen, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        body = "".join(f"  public static final class {t} extends {APP}.R.{t} {{}}\n" for t in types)
        with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")


def main():
    os.makedirs(T, exist_ok=True)
    select_sources()
    packages, res_dirs = unpack_aars()
    link_resources(packages, res_dirs)


if __name__ == "__main__":
    main()
