<!DOCTYPE html>
<html>
<head><meta charset="utf-8"><title>Panaci tema 5</title></head>
<body><h1>Panaci tema 5</h1></body>
</html>
