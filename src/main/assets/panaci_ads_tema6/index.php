<!DOCTYPE html>
<html>
<head><meta charset="utf-8"><title>Panaci tema 6</title></head>
<body><h1>Panaci tema 6</h1></body>
</html>
