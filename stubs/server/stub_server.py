#!/usr/bin/env python3
"""Stub server: stands in, on this machine, for the servers the app fetches from.

    python3 stubs/server/stub_server.py --port N      (0 = any free port)

The first line it prints on stdout is the port it listens on. Every answer is computed from the
request and the files in data/:
  storage (S3, path-style)  GET/HEAD /<bucket>/<key>, with Range:
      dictionaries/avai_dicts.json  the pack list, from data/packs.tsv
      dictionaries/<file name>      a pack's SQLite dictionary, built at start from its source file
  word of the day           GET /  ->  {"word", "meaning", "example"}, one line of data/wotd.tsv by date
  translation               GET /translate_a/single?client=gtx&sl=..&tl=..&dt=t&q=..  -> the nested
                            JSON array, translated word by word with data/glossary.tsv
  gateway                   POST /ApigwGateway/CoreService/UserLogout   (LogoutRequest)
                            POST /ApigwGateway/CoreService/UserRouting  (DataRequest)
Standard library only.
"""
import argparse
import base64
import datetime
import email.utils
import hashlib
import json
import os
import re
import shutil
import signal
import sqlite3
import struct
import sys
import tempfile
import unicodedata
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

DATA_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')
PACK_LIST_KEY = 'dictionaries/avai_dicts.json'


def read_tsv(name):
    """Rows of a data file, split at tabs; lines starting with # are comments."""
    rows = []
    with open(os.path.join(DATA_DIR, name), encoding='utf-8') as f:
        for line in f:
            line = line.rstrip('\n')
            if line and not line.startswith('#'):
                rows.append(line.split('\t'))
    return rows


# ---------------------------------------------------------------------------------------------
# Dictionaries and the pack list

def unsigned(text):
    """The word as the word_unsigned column holds it: lower-cased, diacritics removed."""
    decomposed = unicodedata.normalize('NFD', text)
    plain = ''.join(c for c in decomposed if unicodedata.category(c) != 'Mn')
    return plain.replace('đ', 'd').replace('Đ', 'D').lower()


def build_dictionary(source, path):
    """Writes the SQLite dictionary file of one source file: words numbered in alphabetical order,
    each with its definitions in the order the source gives them."""
    entries = {}
    for row in read_tsv(source):
        word, kind, definition = row[0], row[1] or None, row[2]
        entries.setdefault(word, []).append((kind, definition))
    words = sorted(entries, key=lambda w: (unsigned(w), w))
    db = sqlite3.connect(path)
    db.execute('CREATE TABLE ms_dict_all_words (word_id INTEGER PRIMARY KEY, word TEXT, word_unsigned TEXT)')
    db.execute('CREATE TABLE ms_dict_detail (word_detail_id INTEGER PRIMARY KEY, word_id INTEGER, '
               'type TEXT, definition TEXT)')
    detail_id = 0
    for word_id, word in enumerate(words, start=1):
        db.execute('INSERT INTO ms_dict_all_words (word_id, word, word_unsigned) VALUES (?, ?, ?)',
                   (word_id, word, unsigned(word)))
        for kind, definition in entries[word]:
            detail_id += 1
            db.execute('INSERT INTO ms_dict_detail (word_detail_id, word_id, type, definition) '
                       'VALUES (?, ?, ?, ?)', (detail_id, word_id, kind, definition))
    db.commit()
    db.close()


def solid_png(rgb_hex, size=16):
    """A square PNG of one colour (the pack's icon)."""
    r, g, b = bytes.fromhex(rgb_hex)
    raw = b''.join(b'\x00' + bytes((r, g, b)) * size for _ in range(size))

    def chunk(kind, data):
        body = kind + data
        return struct.pack('>I', len(data)) + body + struct.pack('>I', zlib.crc32(body) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


class Storage:
    """The bucket's objects: the dictionaries built at start, and the pack list made per request
    (each pack's url names the address the request came to)."""

    def __init__(self, bucket, work_dir):
        self.bucket = bucket
        self.packs = []
        self.files = {}
        for pack_id, code, name, file_name, source, selected, colour in read_tsv('packs.tsv'):
            path = os.path.join(work_dir, file_name)
            build_dictionary(source, path)
            with open(path, 'rb') as f:
                self.files['dictionaries/' + file_name] = f.read()
            self.packs.append({'id': int(pack_id), 'code': code, 'name': name, 'fileName': file_name,
                               'iconData': base64.b64encode(solid_png(colour)).decode('ascii'),
                               'isSelectedDefault': selected == '1'})
        self.modified = email.utils.formatdate(usegmt=True)

    def get(self, key, host):
        if key == PACK_LIST_KEY:
            items = [dict(p, url='http://%s/%s/dictionaries/%s' % (host, self.bucket, p['fileName']))
                     for p in self.packs]
            return json.dumps({'items': items}, ensure_ascii=False, indent=2).encode('utf-8'), 'application/json'
        if key in self.files:
            return self.files[key], 'application/octet-stream'
        return None, None


# ---------------------------------------------------------------------------------------------
# Word of the day

def word_of_the_day(day):
    words = read_tsv('wotd.tsv')
    word, meaning, example = words[day.toordinal() % len(words)]
    return {'word': word, 'meaning': meaning, 'example': example}


# ---------------------------------------------------------------------------------------------
# Translation

TOKEN = re.compile(r"\w+(?:['’]\w+)*|\s+|[^\w\s]+")


class Glossary:
    def __init__(self):
        rows = read_tsv('glossary.tsv')
        self.languages = rows[0]
        self.rows = [row + [''] * (len(self.languages) - len(row)) for row in rows[1:]]
        # per language: entry (lower-cased, as a tuple of words) -> row; the first row wins
        self.index = {lang: {} for lang in self.languages}
        self.longest = 1
        for row in self.rows:
            for lang, cell in zip(self.languages, row):
                if cell:
                    words = tuple(cell.lower().split())
                    self.index[lang].setdefault(words, row)
                    self.longest = max(self.longest, len(words))

    def detect(self, text):
        """The language whose column knows most of the text's words; English when none does."""
        words = [t.lower() for t in TOKEN.findall(text) if t[0].isalnum()]
        best, best_count = 'en', 0
        for lang in self.languages:
            count = sum(1 for w in words if (w,) in self.index[lang])
            if count > best_count:
                best, best_count = lang, count
        return best

    def translate(self, text, source, target):
        """Word by word, the longest known run of words first; unknown words stay as they are."""
        if source == target or source not in self.index or target not in self.languages:
            return text
        column = self.languages.index(target)
        tokens = TOKEN.findall(text)
        out, i = [], 0
        while i < len(tokens):
            token = tokens[i]
            if not token[0].isalnum():
                out.append(token)
                i += 1
                continue
            match = None
            # a run of n words spans 2n-1 tokens (words and the spaces between them)
            for n in range(self.longest, 0, -1):
                span = tokens[i:i + 2 * n - 1]
                if len(span) < 2 * n - 1 or any(not t.isspace() for t in span[1::2]):
                    continue
                row = self.index[source].get(tuple(t.lower() for t in span[0::2]))
                if row and row[column]:
                    match = (row[column], 2 * n - 1)
                    break
            if match:
                word = match[0]
                if token[0].isupper():
                    word = word[0].upper() + word[1:]
                out.append(word)
                i += match[1]
            else:
                out.append(token)
                i += 1
        return ''.join(out)


def split_sentences(text):
    return [s for s in re.split(r'(?<=[.!?])\s+', text.strip()) if s]


# ---------------------------------------------------------------------------------------------
# HTTP

class Handler(BaseHTTPRequestHandler):
    server_version = 'StubServer/1.0'

    def log_message(self, fmt, *args):
        sys.stderr.write('%s %s\n' % (self.address_string(), fmt % args))

    def send(self, status, body=b'', content_type='application/json', headers=(), head=False):
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        for name, value in headers:
            self.send_header(name, value)
        self.end_headers()
        if not head:
            self.wfile.write(body)

    def send_json(self, status, obj):
        self.send(status, json.dumps(obj, ensure_ascii=False).encode('utf-8'), 'application/json; charset=UTF-8')

    def send_s3_error(self, status, code, message, resource, head=False):
        body = ('<?xml version="1.0" encoding="UTF-8"?>\n<Error><Code>%s</Code><Message>%s</Message>'
                '<Resource>%s</Resource><RequestId>stub</RequestId></Error>' % (code, message, resource))
        self.send(status, body.encode('utf-8'), 'application/xml', [('x-amz-request-id', 'stub')], head)

    # GET / HEAD

    def do_HEAD(self):
        self.do_GET(head=True)

    def do_GET(self, head=False):
        url = urlsplit(self.path)
        path = unquote(url.path)
        if path == '/':
            self.send_json(200, word_of_the_day(datetime.date.today()))
        elif path == '/translate_a/single':
            self.translate(parse_qs(url.query))
        else:
            self.storage(path, head)

    def translate(self, query):
        text = query.get('q', [''])[0]
        source = query.get('sl', ['auto'])[0]
        target = query.get('tl', [''])[0]
        if not text or not target:
            self.send(400, b'q and tl are required', 'text/plain')
            return
        glossary = self.server.glossary
        if source == 'auto':
            source = glossary.detect(text)
        segments = [[glossary.translate(s, source, target), s, None, None, 1] for s in split_sentences(text)]
        self.send_json(200, [segments, None, source])

    def storage(self, path, head):
        storage = self.server.storage
        bucket, _, key = path.lstrip('/').partition('/')
        if bucket != storage.bucket:
            self.send_s3_error(404, 'NoSuchBucket', 'The specified bucket does not exist', path, head)
            return
        body, content_type = storage.get(key, self.headers.get('Host', '127.0.0.1'))
        if body is None:
            self.send_s3_error(404, 'NoSuchKey', 'The specified key does not exist.', path, head)
            return
        headers = [('ETag', '"%s"' % hashlib.md5(body).hexdigest()), ('Last-Modified', storage.modified),
                   ('Accept-Ranges', 'bytes'), ('x-amz-request-id', 'stub')]
        ranged = self.headers.get('Range')
        if not ranged:
            self.send(200, body, content_type, headers, head)
            return
        m = re.fullmatch(r'bytes=(\d*)-(\d*)', ranged.strip())
        size = len(body)
        if not m or (m.group(1) == '' and m.group(2) == ''):
            self.send(200, body, content_type, headers, head)
            return
        if m.group(1) == '':
            start, end = max(0, size - int(m.group(2))), size - 1
        else:
            start = int(m.group(1))
            end = min(int(m.group(2)), size - 1) if m.group(2) else size - 1
        if start >= size or start > end:
            self.send_s3_error(416, 'InvalidRange', 'The requested range is not satisfiable', path, head)
            return
        headers.append(('Content-Range', 'bytes %d-%d/%d' % (start, end, size)))
        self.send(206, body[start:end + 1], content_type, headers, head)

    # POST (gateway)

    def do_POST(self):
        length = int(self.headers.get('Content-Length') or 0)
        raw = self.rfile.read(length) if length else b''
        try:
            request = json.loads(raw.decode('utf-8')) if raw else None
        except ValueError:
            request = None
        path = urlsplit(self.path).path
        if path == '/ApigwGateway/CoreService/UserLogout':
            if not isinstance(request, dict) or not request.get('username') or not request.get('sessionId'):
                self.send_json(400, {'errorCode': 'S400', 'errorMessage': 'username and sessionId are required'})
            else:
                self.send_json(200, {'username': request['username'], 'loggedOut': True})
        elif path == '/ApigwGateway/CoreService/UserRouting':
            if not isinstance(request, dict):
                self.send_json(200, {'errorCode': 'S400', 'errorMessage': 'the body is no JSON object'})
            else:
                self.send_json(200, {'errorCode': 'S200', 'errorMessage': '',
                                     'result': {'errorCode': '0', 'errorMessage': '', 'data': request}})
        else:
            self.send_json(404, {'errorCode': 'S404', 'errorMessage': 'no such service: ' + path})


def main():
    parser = argparse.ArgumentParser(description='Stub server for the app (storage, word of the day, '
                                                 'translation, gateway).')
    parser.add_argument('--port', type=int, default=0, help='port to listen on (0 = any free port)')
    parser.add_argument('--host', default='127.0.0.1')
    parser.add_argument('--bucket', default='dictionary-packs', help='the storage bucket it serves')
    args = parser.parse_args()

    # a stop by SIGTERM still runs the clean-up below
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    work_dir = tempfile.mkdtemp(prefix='stub_server_')
    try:
        server = ThreadingHTTPServer((args.host, args.port), Handler)
        server.daemon_threads = True
        server.storage = Storage(args.bucket, work_dir)
        server.glossary = Glossary()
        print(server.server_address[1], flush=True)
        try:
            server.serve_forever()
        except KeyboardInterrupt:
            pass
        finally:
            server.server_close()
    finally:
        shutil.rmtree(work_dir, ignore_errors=True)


if __name__ == '__main__':
    main()
