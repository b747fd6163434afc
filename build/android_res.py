#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class
paths, makes their res/ readable for Debian's aapt v1, and links the app's resources.

  android_res.py <basedir>

Reads the AARs in target/aar and target/aar-test (copied there by maven-dependency-plugin); writes the classes into target/classes and target/test-classes, the fixed copies of the AARs'
res into target/aar-res, org.jalrovan.R and each library's R into target/generated-sources/r,
and the resource table into target/resources.ap_.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

AAPT = "/usr/bin/aapt"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")

missing = [p for p in (AAPT, FRAMEWORK) if not os.path.exists(p)]
if missing:
    sys.exit("ERROR: %s not found. Install Debian's packages first: "
             "apt-get install -y aapt android-framework-res" % ", ".join(missing))


def unpack(aar_root, out):
    """Unpacks each AAR of aar_root into a folder of its name and the classes of its jars into out."""
    os.makedirs(out, exist_ok=True)
    for aar in sorted(glob.glob(aar_root + "/*.aar")):
        folder = aar[:-len(".aar")]
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
        for jar in glob.glob(folder + "/classes.jar") + glob.glob(folder + "/libs/*.jar"):
            with zipfile.ZipFile(jar) as z:
                z.extractall(out, [n for n in z.namelist() if n.endswith((".class", ".kotlin_module"))])


unpack(os.path.join(target, "aar"), os.path.join(target, "classes"))
unpack(os.path.join(target, "aar-test"), os.path.join(target, "test-classes"))

# aapt v1 can't read three things that newer AAR res holds: fix them in copies.
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ATTR_FORMAT = re.compile(r'(<attr\b[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"|'
                         r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")')
ID_REF = re.compile(r'@\+?id/([A-Za-z0-9_]+)')
fixed = os.path.join(target, "aar-res")
shutil.rmtree(fixed, ignore_errors=True)
res_dirs, packages, ids = [], [], set()
for aar in sorted(glob.glob(os.path.join(target, "aar", "*/"))):
    aar = aar.rstrip("/")
    manifest = os.path.join(aar, "AndroidManifest.xml")
    if os.path.exists(manifest):
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if pkg and glob.glob(os.path.join(aar, "R.txt")) and os.path.getsize(os.path.join(aar, "R.txt")):
            packages.append(pkg.group(1))
    res = os.path.join(aar, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    copy = os.path.join(fixed, os.path.basename(aar))
    shutil.copytree(res, copy)
    res_dirs.append(copy)
    for path in glob.glob(copy + "/*/*.xml"):
        text = open(path, encoding="utf-8").read()
        new = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
        new = ATTR_FORMAT.sub(lambda m: (m.group(1) or (m.group(2) + m.group(3))), new)
        ids.update(ID_REF.findall(new))
        if new != text:
            open(path, "w", encoding="utf-8").write(new)

extra = os.path.join(fixed, "_ids", "values")
os.makedirs(extra)
with open(os.path.join(extra, "ids.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")

gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = [AAPT, "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
       "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
       "-S", os.path.join(base, "src", "main", "res")]
for d in res_dirs + [os.path.dirname(extra)]:
    cmd += ["-S", d]
assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_")]
if packages:
    cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
result = subprocess.run(cmd)
if result.returncode:
    sys.exit("ERROR: aapt failed (%d)" % result.returncode)
