#!/usr/bin/env python3
"""Groups the Kotlin (maven.log) and javac (javac.log) errors in OUT by file; counts files with errors per part."""
import os, re, sys
from collections import OrderedDict

out, parts_dir = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__))) + "/"

def rel(p):
    p = p.replace("file://", "")
    return p[len(root):] if p.startswith(root) else p

def group(entries, path):
    by = OrderedDict()
    for f, msg in entries:
        by.setdefault(f, []).append(msg)
    with open(path, "w") as w:
        for f in sorted(by):
            w.write(f"## {f} ({len(by[f])})\n")
            w.writelines(f"  {m}\n" for m in by[f])
    return by

kt, seen = [], set()
kre = re.compile(r"^\[ERROR\] (?:e: )?(file://)?(/\S+?\.(?:kt|java)):\[?(\d+)[,:](\d+)\]? (.*)$")
for line in open(f"{out}/maven.log", errors="replace"):
    m = kre.match(line.rstrip())
    if m and line not in seen:
        seen.add(line)
        kt.append((rel(m.group(2)), f"{m.group(3)}:{m.group(4)} {m.group(5)}"))
jv, cur = [], None
jre = re.compile(r"^(\S+\.java):(\d+): error: (.*)$")
for line in open(f"{out}/javac.log", errors="replace"):
    m = jre.match(line.rstrip())
    if m:
        jv.append((rel(os.path.abspath(m.group(1))), f"{m.group(2)} {m.group(3)}"))
        cur = len(jv) - 1
    elif cur is not None and line.strip().startswith(("symbol:", "location:")):
        f, msg = jv[cur]
        jv[cur] = (f, msg + " | " + line.strip())
kby, jby = group(kt, f"{out}/kotlin.txt"), group(jv, f"{out}/javac.txt")
bad = set(kby) | set(jby)
with open(f"{out}/summary.txt", "w") as w:
    w.write(f"kotlin: {len(kt)} errors in {len(kby)} files; javac alone: {len(jv)} errors in {len(jby)} files\n")
    w.write("part: files with errors / files still in src/pending\n")
    for name in sorted(os.listdir(parts_dir)):
        if name.startswith("missing-") or not name.endswith(".txt"):
            continue
        files = [l.strip().replace("src/main/java/", "src/pending/java/", 1) for l in open(f"{parts_dir}/{name}") if l.strip()]
        pending = [f for f in files if os.path.exists(root + f)]
        w.write(f"{name[:-4]}: {sum(f in bad for f in pending)} / {len(pending)}\n")
