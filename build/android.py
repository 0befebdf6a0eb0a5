#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here.

  android.py unpack AARS_DIR          AARs copied by Maven into AARS_DIR/files: merge their classes.jar
                                      (and libs/*.jar) into AARS_DIR/classes.jar, unpack each res/ and
                                      note each library's package (for its R class).
  android.py jetify JAR REPO           write JAR (ARouter's compiler) with the support Fragment read as androidx's
                                      into the file repository REPO as local.jetified:arouter-compiler:1.5.2.
  android.py resources AARS_DIR OUT   run Debian's aapt over src/main/res and the libraries' res: R.java
                                      for the app's and the libraries' packages into OUT, and the
                                      resource package target/resources.ap_ that Robolectric loads.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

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
    # the list also records the class renames, so a changed table unpacks again
    record = '\n'.join(names + [repr(SUPPORT_TO_ANDROIDX)])
    if os.path.exists(stamp) and os.path.exists(listed) and open(listed).read() == record:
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
                            data = inner.read(entry)
                            if name.startswith('arouter-api') and entry.filename.endswith('.class'):
                                data = jetify_class(data)
                            out.writestr(entry.filename, data)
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
        f.write(record)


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


# ARouter 1.5 knows the support library's Fragment and activity helpers; the app has androidx's (what Jetifier does
# on Android)
SUPPORT_TO_ANDROIDX = [(b'android.support.v4.app.Fragment', b'androidx.fragment.app.Fragment'),
                       (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
                       (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
                       (b'android/support/v4/app/ActivityOptionsCompat', b'androidx/core/app/ActivityOptionsCompat')]


def jetify_class(data):
    """Rewrite the class file's UTF-8 constants that name the support Fragment."""
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4,
                    19: 2, 20: 2}[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)


def jetify(jar, repo):
    dest = os.path.join(repo, 'local/jetified/arouter-compiler/1.5.2')
    os.makedirs(dest, exist_ok=True)
    with zipfile.ZipFile(jar) as src, zipfile.ZipFile(os.path.join(dest, 'arouter-compiler-1.5.2.jar'), 'w') as out:
        for entry in src.infolist():
            data = src.read(entry)
            out.writestr(entry, jetify_class(data) if entry.filename.endswith('.class') else data)
    deps = [('com.alibaba', 'arouter-annotation', '1.0.6'), ('com.squareup', 'javapoet', '1.8.0'),
            ('org.apache.commons', 'commons-lang3', '3.5'), ('org.apache.commons', 'commons-collections4', '4.1'),
            ('com.alibaba', 'fastjson', '1.2.69')]
    with open(os.path.join(dest, 'arouter-compiler-1.5.2.pom'), 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>local.jetified</groupId>'
                '<artifactId>arouter-compiler</artifactId><version>1.5.2</version><dependencies>'
                + ''.join('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
                          '</dependency>' % d for d in deps) + '</dependencies></project>')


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


if __name__ == '__main__':
    if sys.argv[1] == 'unpack':
        unpack(sys.argv[2])
    elif sys.argv[1] == 'jetify':
        jetify(sys.argv[2], sys.argv[3])
    else:
        resources(sys.argv[2], sys.argv[3])
