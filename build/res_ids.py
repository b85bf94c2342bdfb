#!/usr/bin/env python3
"""Pins each resource under res/ to the id its R class names.

Usage: res_ids.py RES_DIR OUT_XML R.java [R.java ...]   writes the values file of <public> ids
       res_ids.py --fix APK                             swaps the anim and attr type ids back
aapt takes <public> entries only for resources that are defined, so only those that exist under
RES_DIR are pinned; an id that only a layout's @+id/ makes is declared here as well.
The R classes give anim the type id 1 and attr 2, but Debian's aapt insists that attr is type 1:
so the values file pins them the other way round, and --fix swaps the two type ids in the built
resource table and in every compiled XML file of the APK, references included.
"""
import os
import re
import struct
import sys
import xml.etree.ElementTree as ET
import zipfile

SWAP = {0x01: 0x02, 0x02: 0x01}

VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
              "integer": "integer", "bool": "bool", "array": "array", "string-array": "array",
              "integer-array": "array", "plurals": "plurals", "attr": "attr", "drawable": "drawable"}


def r_ids(paths):
    ids = {}
    for path in paths:
        kind = None
        for line in open(path, encoding="utf-8"):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r"\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
            if m and kind and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def defined(res):
    found, layout_ids = set(), set()
    for folder in sorted(os.listdir(res)):
        kind = folder.split("-")[0]
        for name in sorted(os.listdir(os.path.join(res, folder))):
            path = os.path.join(res, folder, name)
            if kind == "values":
                for el in ET.parse(path).getroot().iter():
                    tag = "attr" if el.tag == "attr" else VALUE_TAGS.get(el.tag)
                    if el.tag == "item" and el.get("type"):
                        tag = el.get("type")
                    if tag and el.get("name") and not el.get("name").startswith("android:"):
                        found.add((tag, el.get("name")))
                continue
            found.add((kind, name.split(".")[0]))
            if name.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                layout_ids.update(re.findall(r'"@\+id/(\w+)"', text))
    return found, layout_ids


def swap(value):
    """0x7f01xxxx <-> 0x7f02xxxx; any other value stays."""
    if value >> 24 == 0x7f and (value >> 16) & 0xff in SWAP:
        return (value & 0xff00ffff) | (SWAP[(value >> 16) & 0xff] << 16)
    return value


def swap_word(buf, at):
    struct.pack_into("<I", buf, at, swap(struct.unpack_from("<I", buf, at)[0]))


def swap_value(buf, at):
    """A Res_value at `at`: references and attribute references are swapped."""
    if buf[at + 3] in (0x01, 0x02, 0x07, 0x08):
        swap_word(buf, at + 4)


def chunks(buf, start, end):
    while start < end:
        kind, header, size = struct.unpack_from("<HHI", buf, start)
        yield start, kind, header, size
        start += size


def fix_table(buf):
    for pkg, kind, header, size in chunks(buf, 12, len(buf)):
        if kind != 0x0200:
            continue
        type_strings = pkg + struct.unpack_from("<I", buf, pkg + 268)[0]
        offsets = type_strings + struct.unpack_from("<H", buf, type_strings + 2)[0]
        first, second = struct.unpack_from("<II", buf, offsets)
        struct.pack_into("<II", buf, offsets, second, first)
        for at, kind, header, size in chunks(buf, pkg + header, pkg + size):
            if kind == 0x0202:
                buf[at + 8] = SWAP.get(buf[at + 8], buf[at + 8])
            elif kind == 0x0201:
                buf[at + 8] = SWAP.get(buf[at + 8], buf[at + 8])
                count, entries = struct.unpack_from("<II", buf, at + 12)
                for i in range(count):
                    offset = struct.unpack_from("<I", buf, at + header + 4 * i)[0]
                    if offset == 0xFFFFFFFF:
                        continue
                    entry = at + entries + offset
                    entry_size, flags = struct.unpack_from("<HH", buf, entry)
                    if flags & 0x0001:
                        swap_word(buf, entry + 8)
                        for m in range(struct.unpack_from("<I", buf, entry + 12)[0]):
                            swap_word(buf, entry + entry_size + 12 * m)
                            swap_value(buf, entry + entry_size + 12 * m + 4)
                    else:
                        swap_value(buf, entry + entry_size)


def fix_xml(buf):
    for at, kind, header, size in chunks(buf, 8, len(buf)):
        if kind == 0x0180:
            for word in range(at + header, at + size, 4):
                swap_word(buf, word)
        elif kind == 0x0102:
            ext = at + header
            attr_start, attr_size, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + attr_start + attr_size * i + 12)
        elif kind == 0x0104:
            swap_value(buf, at + header + 4)


def fix_apk(path):
    with zipfile.ZipFile(path) as old:
        items = [(info, bytearray(old.read(info))) for info in old.infolist()]
    for info, data in items:
        if info.filename == "resources.arsc":
            fix_table(data)
        elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
            fix_xml(data)
    with zipfile.ZipFile(path, "w") as new:
        for info, data in items:
            new.writestr(info, bytes(data))


def main():
    if sys.argv[1] == "--fix":
        fix_apk(sys.argv[2])
        return
    res, out, r_files = sys.argv[1], sys.argv[2], sys.argv[3:]
    ids = r_ids(r_files)
    found, layout_ids = defined(res)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    declared = {name for kind, name in found if kind == "id"}
    for name in sorted(layout_ids - declared):
        lines.append('    <item type="id" name="%s"/>' % name)
        found.add(("id", name))
    for kind, name in sorted(found):
        key = (kind, name.replace(".", "_"))
        if key in ids:
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, swap(ids[key])))
    lines.append("</resources>")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


if __name__ == "__main__":
    main()
