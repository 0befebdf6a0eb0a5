#!/usr/bin/env python3
"""The staged list in pom.xml. Run from the project root (a checkout with target/aars prepared by `mvn -q initialize`).

  python3 build/stage.py                 compile; put every file with an error on the staged list; repeat until it compiles
  python3 build/stage.py try REGEX...    first take the staged files matching any REGEX off the list, then as above
  python3 build/stage.py list [REGEX]    print the staged files
Kapt is off during these rounds (-Dkapt.phase=none); run `mvn -o -q compile` after for the processors.
Log of the last compile: target/stage_last.log
"""
import os, re, subprocess, sys
ROOT=os.getcwd()
SRC=ROOT+'/src/main/java/'
def read_list():
    s=open(ROOT+'/pom.xml').read()
    a=s.index('<!-- STAGED LIST START -->'); b=s.index('<!-- STAGED LIST END -->')
    return [x.replace('$$','$') for x in re.findall(r'<exclude name="([^"]+)"/>', s[a:b])]
def write_list(names):
    s=open(ROOT+'/pom.xml').read()
    a=s.index('<!-- STAGED LIST START -->')+len('<!-- STAGED LIST START -->'); b=s.index('                        <!-- STAGED LIST END -->')
    body=''.join('\n                        <exclude name="%s"/>'%n.replace('$','$$') for n in sorted(set(names)))
    s=s[:a]+body+'\n'+s[b:]
    open(ROOT+'/pom.xml','w').write(s)
def compile_once(goal='compile'):
    p=subprocess.run(['mvn','-B','-o','-Dkapt.phase=none',goal],cwd=ROOT,capture_output=True,text=True)
    out=p.stdout+p.stderr
    open(ROOT+'/target/stage_last.log','w').write(out)
    return p.returncode, out
if __name__=='__main__':
    excl=set(read_list())
    args=sys.argv[1:]
    if args and args[0]=='list':
        for n in sorted(excl):
            if len(args)<2 or any(re.search(r,n) for r in args[1:]): print(n)
        sys.exit(0)
    if args and args[0]=='try':
        took={n for n in excl if any(re.search(r,n) for r in args[1:]) and not re.search(r'\.\d+\.(java|kt)$|Autowired\.kt$',n)}
        excl-=took
        write_list(excl)
        print('trying',len(took),'files')
    for it in range(40):
        rc,out=compile_once()
        open(ROOT+'/target/stage_round%d.log'%it,'w').write(out)
        errfiles=set()
        for line in out.splitlines():
            if line.startswith('e: ') or '[ERROR]' in line or 'error:' in line:
                for m in re.finditer(r'staged-src/([^\s:\[\]]+\.(?:kt|java))', line):
                    if os.path.exists(SRC+m.group(1)): errfiles.add(m.group(1))
        print('round',it,'rc',rc,'files with errors',len(errfiles),'staged',len(excl),flush=True)
        if rc==0: break
        if not errfiles - excl:
            print(out[-3000:]); sys.exit(1)
        excl|=errfiles
        write_list(excl)
    if args and args[0]=='try':
        print('brought in:'); print('\n'.join(sorted(took-excl)))
