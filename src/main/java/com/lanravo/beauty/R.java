package com.lanravo.beauty;

public final class R {
}
