#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here.

  android.py unpack AARS_DIR          AARs copied by Maven into AARS_DIR/files: merge their classes.jar
                                      (and libs/*.jar) into AARS_DIR/classes.jar, unpack each res/ and
                                      note each library's package (for its R class).
  android.py resources AARS_DIR OUT   run Debian's aapt over src/main/res and the libraries' res: R.java
                                      for the app's and the libraries' packages into OUT, and the
                                      resource package target/resources.ap_ that Robolectric loads.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# R packages that the app's code imports (besides the manifest's own package)
APP_R_PACKAGES = ['com.xm.wifi', 'com.talladex.expos', 'com.calvevan.major', 'com.calvevan.major.business',
                  'com.zensaza.toolwidgets', 'com.blizzard.tool.statistics', 'com.solar.launch',
                  'com.cyridor.yun.major.adunit.meteorcore', 'com.cyridor.yun.major.adunit.baiducore',
                  'com.cyridor.yun.major.adunit.kuaishoucore', 'com.qq.e', 'unnamed']


def unpack(aars):
    files = os.path.join(aars, 'files')
    names = sorted(n for n in os.listdir(files) if n.endswith('.aar'))
    stamp = os.path.join(aars, 'classes.jar')
    listed = os.path.join(aars, 'aars.txt')
    if os.path.exists(stamp) and os.path.exists(listed) and open(listed).read() == '\n'.join(names):
        return
    res_root = os.path.join(aars, 'res')
    shutil.rmtree(res_root, ignore_errors=True)
    packages, seen = [], set()
    tmp = stamp + '.tmp'
    with zipfile.ZipFile(tmp, 'w', zipfile.ZIP_DEFLATED) as out:
        for name in names:
            with zipfile.ZipFile(os.path.join(files, name)) as aar:
                manifest = aar.read('AndroidManifest.xml').decode('utf-8', 'replace')
                m = re.search(r'package="([^"]+)"', manifest)
                if m and m.group(1) not in packages:
                    packages.append(m.group(1))
                jars = [e for e in aar.namelist() if e == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', e)]
                for jar in jars:
                    with aar.open(jar) as raw, zipfile.ZipFile(raw_copy(raw)) as inner:
                        for entry in inner.infolist():
                            # keep services and Kotlin's module files (Kotlin finds top-level functions by them)
                            if entry.is_dir() or entry.filename in seen or entry.filename.startswith('META-INF/') \
                                    and not entry.filename.startswith('META-INF/services/') \
                                    and not entry.filename.endswith('.kotlin_module'):
                                continue
                            seen.add(entry.filename)
                            out.writestr(entry.filename, inner.read(entry))
                res = [e for e in aar.namelist() if e.startswith('res/') and not e.endswith('/')]
                if res:
                    dest = os.path.join(res_root, name[:-4])
                    for e in res:
                        aar.extract(e, dest)
                        if re.match(r'res/values[^/]*/[^/]+\.xml$', e):
                            for_old_aapt(os.path.join(dest, e))
    with open(os.path.join(aars, 'packages.txt'), 'w') as f:
        f.write('\n'.join(packages) + '\n')
    os.replace(tmp, stamp)
    with open(listed, 'w') as f:
        f.write('\n'.join(names))


def for_old_aapt(path):
    """Debian's aapt is aapt1: write <id name=".."/> as <item type="id" ../>, give android: attrs no format,
    and list an attr once per styleable."""
    with open(path, encoding='utf-8') as f:
        text = f.read()
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)

    def dedupe(m):
        seen = set()

        def once(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*(?:/>|format="[^"]*"\s*/>)', once, m.group(0))
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, text, flags=re.S)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def raw_copy(stream):
    import io
    return io.BytesIO(stream.read())


def resources(aars, out):
    with open(os.path.join(aars, 'packages.txt')) as f:
        lib_packages = [l.strip() for l in f if l.strip()]
    res_root = os.path.join(aars, 'res')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in sorted(os.listdir(res_root)):
        cmd += ['-S', os.path.join(res_root, d, 'res')]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', out, '-F', os.path.join(ROOT, 'target/resources.ap_'),
            '--extra-packages', ':'.join(APP_R_PACKAGES + lib_packages)]
    os.makedirs(out, exist_ok=True)
    subprocess.run(cmd, check=True)


def _rewrite_utf8(data, old, new):
    """Class file bytes with every CONSTANT_Utf8 entry equal to old replaced by new."""
    import struct
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, n = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            if text == old:
                text = new
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    out += data[i:]
    return bytes(out)


def jetify_arouter_compiler(repo, version):
    """ARouter's route compiler accepts @Route fragments of the support library only; this puts a copy
    of it that looks for androidx's Fragment (what Jetifier does in a Gradle build) into the local
    Maven repository as com.alibaba:arouter-compiler:<version>-androidx."""
    base = os.path.join(repo, 'com', 'alibaba', 'arouter-compiler')
    src = os.path.join(base, version, 'arouter-compiler-%s' % version)
    dest_dir = os.path.join(base, version + '-androidx')
    dest = os.path.join(dest_dir, 'arouter-compiler-%s-androidx' % version)
    if os.path.exists(dest + '.jar') or not os.path.exists(src + '.jar'):
        return
    os.makedirs(dest_dir, exist_ok=True)
    with zipfile.ZipFile(src + '.jar') as jar, zipfile.ZipFile(dest + '.jar.tmp', 'w', zipfile.ZIP_DEFLATED) as out:
        for entry in jar.infolist():
            data = jar.read(entry)
            if entry.filename.endswith('.class'):
                data = _rewrite_utf8(data, b'android.support.v4.app.Fragment', b'androidx.fragment.app.Fragment')
            out.writestr(entry, data)
    with open(src + '.pom') as f:
        pom = f.read()
    with open(dest + '.pom', 'w') as f:
        f.write(pom.replace('<version>%s</version>' % version, '<version>%s-androidx</version>' % version, 1))
    os.replace(dest + '.jar.tmp', dest + '.jar')


if __name__ == '__main__':
    if sys.argv[1] == 'unpack':
        unpack(sys.argv[2])
        if len(sys.argv) > 4:
            jetify_arouter_compiler(sys.argv[3], sys.argv[4])
    else:
        resources(sys.argv[2], sys.argv[3])
