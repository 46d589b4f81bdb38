# Stand-in for the SMS gateway: checks a form's md5 signature and prints each text it "sends".
import hashlib, sys, time
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

class Gateway(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers['Content-Length'])).decode()
        form = {k: v[0] for k, v in parse_qs(body, encoding='utf-8').items()}
        phones = form.get('phones', '')
        sign = 'phones=' + phones + '&key=SMS_KEY_PLACEHOLDER&date=' + time.strftime('%Y%m%d')
        signed = phones and form.get('md5') == hashlib.md5(sign.encode()).hexdigest()
        to = phones.split(',') if signed else []
        for phone in to:
            print(phone, form.get('contents', ''), flush=True)
        answer = ('sent %d' % len(to)).encode()
        self.send_response(200)
        self.send_header('Content-Length', str(len(answer)))
        self.end_headers()
        self.wfile.write(answer)

HTTPServer(('127.0.0.1', int(sys.argv[1])), Gateway).serve_forever()
