<!DOCTYPE html>
<html>
<head><meta charset="utf-8"><title>Panaci tema 4</title></head>
<body><h1>Panaci tema 4</h1></body>
</html>
