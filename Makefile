JDK := $(dir $(realpath $(shell which javac)))../include

all:
	javac -d target src/*/java/talterex/*.java
	gcc -shared -fPIC -I$(JDK) -I$(JDK)/linux -o target/libtalterex.so src/main/c/talterex.c -lumfpack

test: all
	java -ea -cp target -Djava.library.path=target talterex.UmfpackJniTest
