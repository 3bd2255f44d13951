package app.reflect.util

// 自定义错误类
class ReflectionError(message: String) : Error(message)
